/*
 * Downloads an APK on an AsyncTask background thread into a fixed folder on external storage and
 * reports the outcome through a DownloadAppCallback. doInBackground builds the file name from the
 * version argument with VersionLoader and appends it to the base URL. It then creates or empties
 * the folder, streams the body into the file while reporting percentage progress, and returns the
 * name, or null on failure. onPostExecute checks that a file with that name is listed in the
 * folder before it reports success.
 */
package se.dravavia.tesapp.background.asynctasks;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import se.dravavia.tesapp.managers.upgrade.VersionLoader;

import timber.log.Timber;

public class AppDownloader extends AsyncTask<String, String, String> {

    public static final String DOWNLOAD_PATH =
            Environment.getExternalStorageDirectory() + "/appdownload/";

    private DownloadAppCallback mCallback;


    public AppDownloader(DownloadAppCallback callback) {
        mCallback = callback;
    }

    // Downloads the apk for the given version from the given base URL
    // into the download folder and returns its file name, or null on failure.
    @Override
    protected String doInBackground(String... args) {
        // args must hold the base URL first and the version second; with fewer than two elements
        // this throws before the try block is reached.
        String apkUrl = args[0];
        String apkVersion = args[1];
        String apkName = null;

        VersionLoader loader = new VersionLoader();
        apkName = loader.getApkName(loader.getVersionName(apkVersion));

        try{
            // The name is appended directly, so the base URL must already end with a slash.
            URL url = new URL(apkUrl.concat(apkName));

            URLConnection conection = url.openConnection();
            conection.connect();
            // getting file length
            int lengthOfFile = conection.getContentLength();

            // input stream to read file
            InputStream input = new BufferedInputStream(url.openStream());

            //Make sure download folder exists and it is empty
            File dPath = getPath();
            // A new folder is created, or an existing one is emptied so that only the new APK
            // remains in it.
            if (!dPath.exists()) {
                dPath.mkdirs();
            }
            else {
                //Delete old files
                deleteAllfiles();
            }

            // Output stream
            File file = new File (dPath, apkName);
            OutputStream output = new FileOutputStream (file);

            byte data[] = new byte[1024];

            long total = 0;
            int count = 0;

            while ((count = input.read(data)) != -1) {
                // Progress is the running byte total as a whole percentage of the reported length.
                // For example, 512000 of 2048000 bytes gives 25. It is reported on the worker
                // thread after each read of up to 1024 bytes.
                total += count;
                // publishing the progress
                mCallback.onProgressUpdate((int)((total * 100) / lengthOfFile));

                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();
        }
        catch (FileNotFoundException e) {
            // A FileNotFoundException, whether from opening the remote stream or the local output
            // file, gets its own callback. The null return then keeps onPostExecute silent.
            apkName = null;
            mCallback.onFileNotFound();
        }
        catch(Exception e){
            Timber.e(e, "exception when download");
            apkName = null;
            mCallback.onFailure();
        }

        return apkName;
    }

    @Override
    protected void onPostExecute(String apkName) {
        // A null name means doInBackground has already made a failure callback, so nothing more is
        // reported here.
        if (apkName != null) {
            if(fileExists(apkName)) {
                mCallback.onSuccess(apkName);
            }
            else {
                mCallback.onFailure();
            }
        }
    }

    // Utility function to check that the downloaded file exists
    private boolean fileExists(String apkName) {
        File dPath = getPath();
        // listFiles returns null when the folder is missing or can't be read, and that case counts
        // as not found.
        File[] files = dPath.listFiles();
        if (files != null) {
            int nbrFiles = files.length;
            for (int i = 0; i < nbrFiles; i++) {
                String fname = files[i].getName();
                if (fname.equals(apkName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void deleteAllfiles () {
        File dPath = getPath();
        File[] files = dPath.listFiles();
        // Only direct entries of the folder are deleted, and the result of each delete is ignored.
        if (files != null && files.length > 0) {
            int nbrFiles = files.length;
            for (int i = 0 ; i < nbrFiles; i++) {
                files[i].delete();
            }
        }
    }

    private File getPath () {
        return new File (DOWNLOAD_PATH);
    }

    /**
     * onProgressUpdate, onFileNotFound and the first onFailure are called from the worker thread.
     * onSuccess and the later onFailure are called from onPostExecute on the main thread.
     */
    public interface DownloadAppCallback {
        void onSuccess(String fileName);
        void onFailure();
        void onFileNotFound();
        void onProgressUpdate(int progress);
    }

}
