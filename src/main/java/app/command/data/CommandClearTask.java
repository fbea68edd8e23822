/*
 * Callable that runs one statement held by a CommandDaoImpl: deleteStatement for kind 0 and
 * updateStatement for any other kind. The statement is taken from its holder and executed between
 * database.c() and database.p(). database.f() and the return of the statement to its holder run in
 * finally, whatever happens. On success the task returns Unit.INSTANCE.
 */
package app.command.data;

import kotlin.Unit;
import s2.S_2;
import s2.d0_2;
import y2.n_2;

import java.util.concurrent.Callable;

public final class CommandClearTask
implements Callable {
    public final int kind;
    public final CommandDaoImpl repository;

    public CommandClearTask(CommandDaoImpl commandDaoImpl, int kind) {
        this.kind = kind;
        this.repository = commandDaoImpl;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CommandDaoImpl repository = this.repository;
                d0_2 deleteStatement = repository.deleteStatement;
                n_2 statement = deleteStatement.a();
                S_2 database = repository.database;
                database.c();
                try {
                    // If C() throws, p() is skipped, but the finally block still runs f() and
                    // hands the statement back before the exception propagates.
                    statement.C();
                    database.p();
                }
                finally {
                    database.f();
                    // The statement goes back to the same holder it was taken from, after f(), on
                    // both the normal and the failing path.
                    deleteStatement.c(statement);
                }
                return Unit.INSTANCE;
            }
            default: {
                CommandDaoImpl repository = this.repository;
                d0_2 updateStatement = repository.updateStatement;
                n_2 statement = updateStatement.a();
                S_2 database = repository.database;
                database.c();
                try {
                    statement.C();
                    database.p();
                }
                finally {
                    database.f();
                    // This branch mirrors case 0 step for step and differs only in the holder
                    // used.
                    updateStatement.c(statement);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
