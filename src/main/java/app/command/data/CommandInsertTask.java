/*
 * Callable that writes a list through one of CommandDaoImpl's adapters: kind 0 hands it to
 * commandLoader, and any other kind to insertAdapter. The write runs between database.c() and
 * database.p(), and database.f() sits in finally so it runs even when the adapter throws. On
 * success the task returns Unit.INSTANCE.
 */
package app.command.data;

import kotlin.Unit;
import s2.S_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class CommandInsertTask
implements Callable {
    public final int kind;
    public final List ids;
    public final CommandDaoImpl repository;

    public CommandInsertTask(CommandDaoImpl commandDaoImpl, List list, int kind) {
        this.kind = kind;
        this.repository = commandDaoImpl;
        // The list is stored as given and passed to the adapter only when call runs.
        this.ids = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CommandDaoImpl repository = this.repository;
                S_2 database = repository.database;
                database.c();
                try {
                    // If e throws, p() is skipped, and the exception propagates after f() has run.
                    repository.commandLoader.e(this.ids);
                    database.p();
                }
                finally {
                    database.f();
                }
                return Unit.INSTANCE;
            }
            default: {
                CommandDaoImpl repository = this.repository;
                S_2 database = repository.database;
                database.c();
                try {
                    repository.insertAdapter.e(this.ids);
                    database.p();
                }
                finally {
                    database.f();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
