/*
 * Keeps the settings a Builder collects, and places the file in the directory that Realm.filesDir
 * gives when the Builder is made.
 */
package io.realm;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Realm's API (in memory): names a Realm file and how to open it. The file lives in
 * the directory given to {@link Realm#init}; its data is held in memory (RealmStore).
 */
public final class RealmConfiguration {
    private final File directory;
    private final String fileName;
    private final byte[] key;
    private final long schemaVersion;
    private final Set<Class<?>> classes;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        directory = builder.directory;
        fileName = builder.fileName;
        key = builder.key;
        schemaVersion = builder.schemaVersion;
        classes = builder.classes;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public String getRealmFileName() {
        return fileName;
    }

    public String getPath() {
        return new File(directory, fileName).getAbsolutePath();
    }

    public byte[] getEncryptionKey() {
        return key == null ? null : Arrays.copyOf(key, key.length);
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    /** The model classes the modules allow, or null when any model class is allowed. */
    Set<Class<?>> getModelClasses() {
        return classes;
    }

    boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private final File directory;
        private String fileName = "default.realm";
        private byte[] key;
        private long schemaVersion;
        private Set<Class<?>> classes;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            directory = Realm.filesDir();
        }

        /**
         * This stub takes any name, null or empty too, unlike Realm, which throws
         * IllegalArgumentException for a null or empty file name.
         */
        public Builder name(String filename) {
            fileName = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes.");
            }
            this.key = Arrays.copyOf(key, key.length);
            return this;
        }

        /**
         * A negative version is kept here, unlike Realm, which throws IllegalArgumentException for
         * one.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** Each module is an instance of a class annotated with @RealmModule. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            Set<Class<?>> allowed = new HashSet<>();
            for (Object module : concat(baseModule, additionalModules)) {
                io.realm.annotations.RealmModule annotation =
                        module.getClass().getAnnotation(io.realm.annotations.RealmModule.class);
                if (annotation == null) {
                    throw new IllegalArgumentException(module.getClass().getName() + " is not a RealmModule.");
                }
                if (annotation.allClasses()) {
                    allowed = null;
                    break;
                }
                allowed.addAll(Arrays.asList(annotation.classes()));
            }
            classes = allowed;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }

        private static Object[] concat(Object first, Object[] rest) {
            Object[] all = new Object[rest.length + 1];
            all[0] = first;
            System.arraycopy(rest, 0, all, 1, rest.length);
            return all;
        }
    }
}
