/*
 * Verifies a purchase's signed data against a Base64 public key and returns a plain yes or no.
 */
package billing;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Checks a purchase's RSA signature (SHA1withRSA over the purchase JSON) against the app's Base64
 * X.509 public key. A malformed key or signature counts as invalid.
 */
public final class SignatureVerifier {
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // Any null argument gives false before any crypto work.
        if (base64PublicKey == null || signedData == null || signature == null) return false;
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64PublicKey)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The signature covers the UTF-8 bytes of the data exactly as given, so any change in
            // whitespace or field order fails verification.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getMimeDecoder().decode(signature));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
