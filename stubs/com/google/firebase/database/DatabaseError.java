package com.google.firebase.database;

/** Stand-in for firebase-database (not served): the in-memory tree never cancels a read. */
public class DatabaseError {
}
