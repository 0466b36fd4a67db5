// Stand-in for androidx.emoji2's API 28 signature reader: same result through the newer flag.
package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import signatures.SignatureReader;

public class SignatureReaderApi28 extends SignatureReader {
    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return super.getSignatures(packageManager, packageName);
    }
}
