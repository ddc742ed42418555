/*
 * Encrypts strings with SM2 under a public key embedded as Base64 X.509 data, using Bouncy Castle.
 * encrypt parses the key through getKeyFactory, converts it to engine parameters, and returns
 * Base64 text without line breaks.
 */
package com.calmebex.WitParking.Tools.Service;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AppSm2Util {
    public static KeyFactory getKeyFactory() throws NoSuchAlgorithmException {
        return KeyFactory.getInstance("EC", new BouncyCastleProvider());
    }

    // 国密SM2加密
    public static String encrypt(String data) throws InvalidCipherTextException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] publicKey = Base64.decode("MFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAERBiMr9FF4nw/6ov4oVezyIIZJS7BeBXLarC/Ge9wiZRNO+khtFSkB0SnKljX2j0Dh78XI9bpnNFBD/sJKHViWQ==", Base64.NO_WRAP);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKey);
        PublicKey publicKey1 = getKeyFactory().generatePublic(x509EncodedKeySpec);
        ECPublicKeyParameters ecPublicKeyParameters = (ECPublicKeyParameters) ECUtil.generatePublicKeyParameter(publicKey1);
        // Wrapping without an explicit random source makes the engine use a default SecureRandom,
        // so the same input encrypts differently on each call.
        ParametersWithRandom pwr = new ParametersWithRandom(ecPublicKeyParameters);
        // C1C3C2 order is a 65-byte point, a 32-byte SM3 digest, then ciphertext as long as the
        // input; e.g. "abc" gives 100 bytes, which is 136 Base64 characters.
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(true, pwr);
        byte[] sourceData = data.getBytes(StandardCharsets.UTF_8);
        byte[] output = engine.processBlock(sourceData, 0, sourceData.length);
        return Base64.encodeToString(output, Base64.NO_WRAP);
    }
}
