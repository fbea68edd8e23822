/*
 * Data-access object for command rows that owns the database handle and the statement and adapter
 * objects built from it. fillCommandsByChannel takes a map from channel type to list and runs one
 * IN query over command_inner_entity for all the keys. It appends each row to the list stored
 * under that row's channelType, so callers see their own lists filled. Maps with more than 999
 * entries are split, and each part is handled by a recursive call.
 */
package app.command.data;

import android.database.Cursor;

import N3.ToStringHelper;

import Nd.Converters;

import P2.BatchInsertAdapter;
import P2.SqlStatement;

import Pd.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import s.b0_2;

import s2.S_2;
import s2.a0_2;

public final class CommandDaoImpl
implements CommandDao {
    public final EntityInsertAdapter commandLoader;
    public final Converters cache = new Converters();
    public final S_2 database;
    public final SqlStatement deleteStatement;
    public final BatchInsertAdapter insertAdapter;
    public final SqlStatement updateStatement;

    /**
     * All helpers are built from this one handle, so the tasks that read repository.database and
     * these statements work on the same database.
     */
    public CommandDaoImpl(S_2 database) {
        this.database = database;
        this.commandLoader = new EntityInsertAdapter(this, database, 1);
        this.insertAdapter = new BatchInsertAdapter(database, 7);
        this.deleteStatement = new SqlStatement(database, 21);
        this.updateStatement = new SqlStatement(database, 22);
    }

    public final void fillCommandsByChannel(s.e_2 commandsByChannel) {
        s.b_2 keys = (s.b_2)commandsByChannel.keySet();
        b0_2 keyMap = keys.u;
        // An empty map returns before any query is built or run.
        if (keyMap.isEmpty()) {
            return;
        }
        // large maps are processed in chunks of 999 keys
        if (commandsByChannel.w > 999) {
            s.e_2 chunk = new s.e_2(999);
            int size = commandsByChannel.w;
            int index = 0;
            int chunkSize = 0;
            // For example, 2,500 entries lead to calls with 999, 999 and then 502 entries. Each
            // chunk holds at most 999, so every recursive call takes the query path below.
            while (index < size) {
                chunk.put((String)commandsByChannel.f(index), (ArrayList)commandsByChannel.i(index));
                index++;
                if (++chunkSize == 999) {
                    this.fillCommandsByChannel(chunk);
                    chunk = new s.e_2(999);
                    chunkSize = 0;
                }
            }
            // This flushes the last partial chunk; it is skipped only when the size is an exact
            // multiple of 999.
            if (chunkSize > 0) {
                this.fillCommandsByChannel(chunk);
            }
            return;
        }
        StringBuilder stringBuilder = ToStringHelper.newBuilder("SELECT `name`,`description`,`args`,`set`,`channelType`,`id` FROM `command_inner_entity` WHERE `channelType` IN (");
        int keyCount = keyMap.w;
        Xb.e_2.r(keyCount, stringBuilder);
        a0_2 query = a0_2.d(keyCount, stringBuilder.append(")").toString());
        Iterator iterator = keys.iterator();
        // Bind positions start at 1 and advance once per key in iteration order, so exactly
        // keyCount arguments are bound.
        int argIndex = 1;
        while (iterator.hasNext()) {
            String channelType = (String)iterator.next();
            // A null key is bound through H instead of s, so it still takes its position rather
            // than being skipped.
            if (channelType == null) {
                query.H(argIndex);
            } else {
                query.s(argIndex, channelType);
            }
            ++argIndex;
        }
        Cursor cursor = Xb.c_2.N(this.database, query, false);
        try {
            int channelTypeIndex = Xb.b_2.R(cursor, "channelType");
            // If there is no channelType column, nothing is added, and the finally block still
            // closes the cursor.
            if (channelTypeIndex == -1) return;
            while (cursor.moveToNext()) {
                ArrayList commands = (ArrayList)commandsByChannel.get(cursor.getString(channelTypeIndex));
                // Rows whose channel type has no list in the map are skipped rather than creating
                // a new entry.
                if (commands == null) continue;
                // Columns 0 to 4 follow the select order, and SQL NULL stays null. The id comes
                // from column 5 and is set after construction.
                CommandInnerEntity entity = new CommandInnerEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4));
                entity.id = cursor.getInt(5);
                commands.add(entity);
            }
            return;
        }
        finally {
            cursor.close();
        }
    }
}
