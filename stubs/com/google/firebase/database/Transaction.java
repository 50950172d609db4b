package com.google.firebase.database;

/** Stand-in for firebase-database (not served): what DatabaseReference.runTransaction runs. */
public class Transaction {
    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        final MutableData data;

        Result(MutableData data) {
            this.data = data;
        }
    }

    /** Commits the data's new value. */
    public static Result success(MutableData data) {
        return new Result(data);
    }
}
