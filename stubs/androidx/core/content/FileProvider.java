// Stand-in for AndroidX core's FileProvider (its shrunk copy: a = getPathStrategy, b = getUriForFile):
// serves files under the roots named in the provider's FILE_PROVIDER_PATHS meta-data.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
    /** Roots by name, read from the provider's paths XML. */
    public static class Paths {
        final String authority;
        final Map<String, File> roots = new LinkedHashMap<>();

        Paths(String authority) {
            this.authority = authority;
        }

        /** getUriForFile */
        public Uri b(File file) {
            String path = file.getAbsolutePath();
            for (Map.Entry<String, File> root : roots.entrySet()) {
                // The first root whose absolute path is a prefix wins; AndroidX compares canonical
                // paths and takes the longest matching root.
                String prefix = root.getValue().getAbsolutePath() + "/";
                if (path.startsWith(prefix)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .encodedPath(Uri.encode(root.getKey()) + "/" + Uri.encode(path.substring(prefix.length()), "/")).build();
                }
            }
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }

        File file(Uri uri) {
            String name = uri.getPathSegments().get(0);
            // The path is not decoded here and not checked to stay inside its root, unlike
            // AndroidX, which throws SecurityException for a file outside it.
            return new File(roots.get(name), uri.getEncodedPath().substring(name.length() + 2));
        }
    }

    /** getPathStrategy */
    public static Paths a(Context context, String authority) {
        Paths paths = new Paths(authority);
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        try (XmlResourceParser xml = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
            for (int type; (type = xml.next()) != XmlResourceParser.END_DOCUMENT; ) {
                if (type != XmlResourceParser.START_TAG) continue;
                // Only cache-path and files-path are read; AndroidX also takes root-path and the
                // external path tags.
                File base = "cache-path".equals(xml.getName()) ? context.getCacheDir()
                        : "files-path".equals(xml.getName()) ? context.getFilesDir() : null;
                if (base != null) paths.roots.put(xml.getAttributeValue(null, "name"), new File(base, xml.getAttributeValue(null, "path")));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return paths;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Always opens read-only whatever the mode, unlike AndroidX.
        return ParcelFileDescriptor.open(a(getContext(), uri.getAuthority()).file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Null here; AndroidX returns a cursor with the file's display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return a(getContext(), uri.getAuthority()).file(uri).delete() ? 1 : 0;
    }
}
