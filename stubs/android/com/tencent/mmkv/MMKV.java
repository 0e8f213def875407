/*
 * Stand-in for Tencent's MMKV: the served AAR needs native libraries that do not load on the JVM.
 * A small key-value store per id, kept in a properties file under the app's files dir so that values
 * last across starts. Only the members that the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    /** The stores read in this process, by file: a new initialize (a new process) reads them anew. */
    private static final Map<File, Properties> STORES = new HashMap<>();
    private static File rootDir;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context) {
        synchronized (STORES) {
            rootDir = new File(context.getFilesDir(), "mmkv");
            rootDir.mkdirs();
            STORES.clear();
            return rootDir.getAbsolutePath();
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String id) {
        synchronized (STORES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
        }
        return new MMKV(id);
    }

    public boolean encode(String key, int value) {
        return put(key, "i:" + value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b:" + value);
    }

    public boolean encode(String key, String value) {
        return value == null ? remove(key) : put(key, "s:" + value);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public int decodeInt(String key, int defaultValue) {
        String value = get(key, "i:");
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key, "b:");
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key, "s:");
        return value == null ? defaultValue : value;
    }

    public MMKV clear() {
        synchronized (STORES) {
            store().clear();
            save();
        }
        return this;
    }

    private String get(String key, String type) {
        synchronized (STORES) {
            String stored = store().getProperty(key);
            return stored != null && stored.startsWith(type) ? stored.substring(type.length()) : null;
        }
    }

    private boolean put(String key, String stored) {
        synchronized (STORES) {
            store().setProperty(key, stored);
            return save();
        }
    }

    private boolean remove(String key) {
        synchronized (STORES) {
            store().remove(key);
            return save();
        }
    }

    private File file() {
        return new File(rootDir, id);
    }

    private Properties store() {
        return STORES.computeIfAbsent(file(), file -> {
            Properties values = new Properties();
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    values.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException("MMKV cannot read " + file, e);
                }
            }
            return values;
        });
    }

    /**
     * Unlike MMKV, which appends to a memory-mapped file, this stub rewrites the whole properties
     * file for the id on each write; a failed write returns false, but the value stays changed in
     * memory.
     */
    private boolean save() {
        try (OutputStream out = new FileOutputStream(file())) {
            store().store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
