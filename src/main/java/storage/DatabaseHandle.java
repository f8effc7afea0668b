package storage;

import data.DatabaseHelper;

/**
 * The name MainActivity knows the message database by; DatabaseHelper does the work.
 */
public class DatabaseHandle extends DatabaseHelper {
    public DatabaseHandle(String path, int version) {
        // Adds nothing; all behaviour comes from DatabaseHelper.
        super(path, version);
    }
}
