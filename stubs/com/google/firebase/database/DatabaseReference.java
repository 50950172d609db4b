package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for firebase-database (not served): a path in FirebaseDatabase's in-memory tree. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Writes the value here; null removes it. */
    public Task<Void> setValue(Object value) {
        // Writes at once and returns an already done task; the SDK's task completes when the
        // server confirms.
        database.write(path, value);
        return Tasks.forResult(null);
    }

    /** Calls the listener once, later on the main thread, with the value found then. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.post(() -> listener.onDataChange(new DataSnapshot(lastKey(), database.read(path))));
    }

    /** The listener hears of each existing child, then of every later change of a child. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(listener);
    }

    /**
     * Reads, changes and writes the value here in one step, as no other write can come between on
     * the main thread; tells the handler later on the main thread, with the value written.
     */
    public void runTransaction(Transaction.Handler handler) {
        Transaction.Result result = handler.doTransaction(new MutableData(database.read(path)));
        database.write(path, result.data.value);
        DataSnapshot written = new DataSnapshot(lastKey(), database.read(path));
        // Always reports committed with no error; the SDK can report a transaction as not
        // committed.
        FirebaseDatabase.post(() -> handler.onComplete(null, true, written));
    }

    private String lastKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
