/*
 * Reads the app's build version and parses version strings made of digits and dots, optionally
 * followed by a dash suffix or a "rev N" part. getVersionName(String) cuts a string down to its
 * dotted number, and isVersionNameValid checks that result. compareVersions runs both steps before
 * comparing the numbers segment by segment. compareVersionWithManifest supplies the build version
 * as the current side. Nothing is stored between calls.
 */
package se.dravavia.tesapp.managers.upgrade;

import android.text.TextUtils;

import se.dravavia.tesapp.BuildConfig;

import timber.log.Timber;

public class VersionLoader {
    /**
     * Results of compareVersions, seen from the candidate: NEWER means the candidate is higher
     * than the current version. ERROR is 2, outside the -1 to 1 range that signum gives.
     */
    public static final int VERSION_OLDER = -1;
    public static final int VERSION_EQUAL = 0;
    public static final int VERSION_NEWER = 1;
    public static final int VERSION_ERROR = 2;

    public String getVersionName() {
        return getVersionName(BuildConfig.VERSION_NAME);
    }

    public String getRevision() {
        return BuildConfig.GIT_HASH;
    }

    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public String stripRevision(String versionName) {
        if (versionName != null) {
            String revision = "rev";
            int revIndex = versionName.indexOf(revision);
            // Only a marker past index 0 counts, so "1.4.2 rev 17" becomes "1.4.2", while a string
            // starting with "rev" is returned unchanged.
            if (revIndex > 0) {
                versionName = versionName.substring(0, revIndex).trim();
            }
        }
        return versionName;
    }

    public String getVersionName(String fullVersionName) {
        if (fullVersionName != null) {
            String dash = "-";
            int index = fullVersionName.indexOf(dash);
            // A dash past index 0 wins and nothing is trimmed, so "2.1.0-beta" gives "2.1.0".
            // Otherwise the rev rule applies, and null passes through as null.
            if (index > 0) {
                fullVersionName = fullVersionName.substring(0, index);
            } else {
                fullVersionName = stripRevision(fullVersionName);
            }
        }
        return fullVersionName;
    }

    public int getRevision(String fullVersionName) {
        int rev = 0;
        if (fullVersionName != null) {
            String revision = "rev";
            int revIndex = fullVersionName.indexOf(revision);
            if (revIndex > 0) {
                String revisionPart = fullVersionName.substring(revIndex, fullVersionName.length());
                String[] revisionSplit = revisionPart.split("\\s+");
                // The tail needs exactly two whitespace tokens: "rev 17" gives 17, "rev17" or "rev
                // 17 x" keep 0, and a non-numeric second token gives -1.
                if (revisionSplit.length == 2) {
                    try {
                        rev = Integer.parseInt(revisionSplit[1]);
                    } catch (NumberFormatException e) {
                        Timber.e(e, "Failed getting revision");
                        rev = -1;
                    }
                }
            }
        }
        return rev;
    }

    public boolean isVersionNameValid(String fileNameVersion) {
        String fileVersionName = getVersionName(fileNameVersion);
        if (fileVersionName == null || !containsOnlyDigitsAndDots(fileVersionName)) {
            return false;
        }
        return true;
    }

    public boolean isVersionValid(String version) {
        // Checks the raw string without stripping, so "1.2 rev 3" fails here yet passes
        // isVersionNameValid.
        if (containsOnlyDigitsAndDots(version)) {
            return true;
        }
        return false;
    }

    private boolean containsOnlyDigitsAndDots(String version) {
        // isEmpty covers both null and the empty string. The pattern accepts "1" or "1.20.3" but
        // rejects ".1", "1." and "1..2".
        if (TextUtils.isEmpty(version) || !version.matches("[0-9]+(\\.[0-9]+)*")) {
            return false;
        }
        return true;
    }

    public int compareVersionWithManifest(String fileNameVersion) {
        // The argument is the candidate, so VERSION_NEWER means it is higher than this build's
        // version.
        String manifestVersion = VersionLoader.this.getVersionName().toString();
        return compareVersions(manifestVersion, fileNameVersion);
    }

    public int compareVersions(String currentVersion, String candidateVersion) {
        int result = VERSION_EQUAL; // 0 if equal
        if (!isVersionNameValid(currentVersion) || !isVersionNameValid(candidateVersion)) {
            result = VERSION_ERROR; // 2 if format error of either one
        }

        if (result != VERSION_ERROR) {
            getRevision(candidateVersion);
            String candidateVersionName = getVersionName(candidateVersion);

            // Segments are matched as text first, so "1.02" against "1.2" stops at index 1 and
            // then compares equal as integers, giving VERSION_EQUAL.
            String[] vals1 = getVersionName(currentVersion).split("\\.");
            String[] vals2 = candidateVersionName.split("\\.");
            int i = 0;
            // set index to first non-equal ordinal or length of shortest version string
            while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
                i++;
            }

            // compare first non-equal ordinal numbers
            if (i < vals1.length && i < vals2.length) {
                try {
                    // The candidate is compared against the current version: current "1.2.3" and
                    // candidate "1.10" stop at i=1, and 10 against 2 gives NEWER. A segment too
                    // large for int throws here, and the catch leaves VERSION_EQUAL.
                    int diff = Integer.valueOf(vals2[i]).compareTo(Integer.valueOf(vals1[i]));
                    result = Integer.signum(diff);
                } catch (NumberFormatException e) {
                    Timber.e(e, "VersionLoader error");
                }
            } else {
                // the strings are equal or one string is a substring of the other
                // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
                result = Integer.signum(vals2.length - vals1.length);
            }
        }

        return result;
    }

    public String getApkName(String version) {
        // The version is used as given, so a null version yields the text "null" in the name.
        return "INSIGHT_" + version + ".apk";
    }

    
}
