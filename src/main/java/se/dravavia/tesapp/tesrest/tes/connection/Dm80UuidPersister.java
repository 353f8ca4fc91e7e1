/*
 * Keeps one shared map from server URL to DM80 UUID and mirrors it into a JSON text file inside
 * the directory given to init. init must run before getInstance, which returns null until then;
 * each call to init replaces the instance and reloads the file. The constructor reads the file
 * once. Every add or remove changes the map and then rewrites the whole file, so the file holds
 * the map as of the last successful write. Lookups read only the in-memory map.
 */
package se.dravavia.tesapp.tesrest.tes.connection;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import se.dravavia.tesapp.tesrest.Preconditions;

import timber.log.Timber;

public class Dm80UuidPersister
{
    /**
     * File name appended to the directory passed to init, with a slash between them.
     */
    private static final String SAVE_FILE = "tes_app_save_file.txt";

    private static Dm80UuidPersister sInstance;
    private final File mSaveFile;
    /**
     * Keys are URLs and values are UUIDs; after the constructor this is never null.
     */
    private LinkedTreeMap<String, String> mUrlToUUidMap;

    public static void init(String fullPathToDirectory)
    {
        sInstance = new Dm80UuidPersister(fullPathToDirectory + "/" + SAVE_FILE);
    }

    public static synchronized Dm80UuidPersister getInstance()
    {
        return sInstance;
    }

    private Dm80UuidPersister(String fullPathFileName)
    {
        mSaveFile = new File(fullPathFileName);
        // The anonymous TypeToken subclass keeps the generic String-to-String type, which Gson
        // needs for deserializing.
        Type type = new TypeToken<LinkedTreeMap<String, String>>() {}.getType();
        // A missing or unreadable file reads as an empty string, which Gson turns into null, and
        // malformed JSON is ignored; both cases end with the empty map below.
        try
        {
            mUrlToUUidMap = new Gson().fromJson(readFile(), type);
        } catch (JsonSyntaxException ignored) {}
        if(mUrlToUUidMap == null)
        {
            mUrlToUUidMap = new LinkedTreeMap<>();
        }
    }

    private String readFile()
    {
        String ret = "";
        StringBuilder text = new StringBuilder();

        try
        {
            BufferedReader br = new BufferedReader(new FileReader(mSaveFile));
            String line;

            // Lines are joined without separators, which keeps JSON intact because line breaks
            // between tokens are only whitespace.
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            br.close();
        }
        catch (IOException e) {}

        ret = text.toString();

        return ret;
    }

    public synchronized void add(String dm80Uuid, String url) throws IOException
    {
        Preconditions.notNull(dm80Uuid, "dm80uuid");
        Preconditions.notNull(url, "url");

        // A URL already present has its UUID replaced, so each URL maps to at most one UUID.
        mUrlToUUidMap.put(url, dm80Uuid);
        writeMap();
    }

    /**
     * Rewrites the whole map as JSON after every change. Write failures are logged and rethrown,
     * so callers see the declared IOException while the in-memory map stays ahead of the file.
     */
    private void writeMap() throws IOException
    {
        // The file is rebuilt from scratch each time rather than edited in place.
        mSaveFile.delete();
        try
        {
            mSaveFile.createNewFile();
            Gson gson = new Gson();
            FileOutputStream fOut = new FileOutputStream(mSaveFile);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            myOutWriter.append(gson.toJson(mUrlToUUidMap));
            // Closing the writer flushes its buffered JSON into the underlying stream.
            myOutWriter.close();
            fOut.flush();
            fOut.close();
        }
        catch (IOException e)
        {
            Timber.e("Could not write to save file!");
            throw e;
        }
    }

    public synchronized void remove(String url) throws IOException
    {
        Preconditions.notNull(url, "url");

        // Removing a URL that is not present leaves the map unchanged, but the file is still
        // rewritten.
        mUrlToUUidMap.remove(url);
        writeMap();
    }

    public synchronized String getUuid(String url)
    {
        // Returns null for a URL that was never added or has been removed.
        return mUrlToUUidMap.get(url);
    }
}
