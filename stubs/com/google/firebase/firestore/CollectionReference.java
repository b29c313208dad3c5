package com.google.firebase.firestore;

import java.io.File;

/**
 * A collection of the document store replacement: a folder of JSON documents.
 */
public class CollectionReference {

    private final File folder;

    CollectionReference(File folder) {
        this.folder = folder;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(new File(folder, documentPath + ".json"));
    }
}
