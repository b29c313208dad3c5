package com.google.firebase.firestore;

import java.io.File;

/**
 * Replacement for the cloud document store's SDK, which no registry serves: documents are JSON
 * files <collection>/<document>.json in the folder that the system property
 * "safetyeye.firestore.dir" names (else "firestore" in the working folder). Only the members the
 * app calls are here.
 */
public class FirebaseFirestore {

    public static final String FIRESTORE_DIR_PROPERTY = "safetyeye.firestore.dir";

    private static FirebaseFirestore instance;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(System.getProperty(FIRESTORE_DIR_PROPERTY, "firestore"), collectionPath));
    }
}
