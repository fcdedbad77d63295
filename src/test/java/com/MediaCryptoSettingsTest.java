/*
 * Covers media, crypto and settings pieces under Robolectric: a seek map searching a real FLAC
 * file made by ffmpeg, a public-key manager checked against Tink's own private key, a message
 * parser, the settings cache's store-only-when-new rule, task result delivery and the
 * scheduler-backed providers. Static state a test changes is put back at its end.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.TinkProtoKeysetFormat;
import com.google.crypto.tink.hybrid.HybridConfig;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.Keyset;
import com.google.protobuf.ByteString;

import java.io.File;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaCryptoSettingsTest {

    @Test
    public void flacSearchFindsFramesAroundTheTarget() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.flac");
        // Needs an ffmpeg binary on the PATH: it writes one second of mono 16-bit sine at 8000 Hz
        // in 1024-sample frames, and exit code 0 is asserted.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=1:sample_rate=8000",
                "-ac", "1", "-sample_fmt", "s16", "-c:a", "flac", "-frame_size", "1024", file.getPath()).start().waitFor());
        byte[] d = Files.readAllBytes(file.toPath());
        // Walks the metadata blocks after the 4-byte stream marker: each header's top bit marks
        // the last block and its next three bytes are the big-endian length, so audio ends at the
        // first frame's offset.
        int audio = 4;
        boolean last;
        do {
            last = (d[audio] & 0x80) != 0;
            audio += 4 + ((d[audio + 1] & 0xFF) << 16 | (d[audio + 2] & 0xFF) << 8 | (d[audio + 3] & 0xFF));
        } while (!last);
        // STREAMINFO: max block size, min frame size, sample rate, channels, bits, total samples
        FlacStreamInfo info = new FlacStreamInfo(1024, (d[12] & 0xFF) << 16 | (d[13] & 0xFF) << 8 | (d[14] & 0xFF), 8000, 1, 16, 8000);
        // The same 0xFFF8 that the underestimated result's position is checked against below.
        ResyncSeekMap map = new ResyncSeekMap(info, 0xFFF8);

        SearchResult found = map.searchForTimestamp(new BufferedMediaInput(d, audio), 500);
        assertEquals(SearchResult.TYPE_TARGET_FOUND, found.type);
        // 500 lies in the first frame, so the search reports that frame's own offset.
        assertEquals(audio, found.position);
        SearchResult under = map.searchForTimestamp(new BufferedMediaInput(d, audio), 5000);
        assertEquals(SearchResult.TYPE_UNDERESTIMATED, under.type);
        // 5000 is past the first frame, so the result is the next frame, at 1024, with the
        // position of its start.
        assertEquals(1024, under.timestamp);
        assertEquals(0xFFF8, (d[(int) under.position] & 0xFF) << 8 | (d[(int) under.position + 1] & 0xFF));
        SearchResult over = map.searchForTimestamp(new BufferedMediaInput(d, audio + 1), 500);
        assertEquals(SearchResult.TYPE_OVERESTIMATED, over.type);
        assertEquals(1024, over.timestamp);
        // Starting one byte in, the first frame found is the one at 1024, past 500, and the
        // position given back is the input's start.
        assertEquals(audio + 1, over.position);

        d[audio + 5] ^= 1; // the first frame's header CRC-8 no longer matches: that frame is skipped
        // With the first frame skipped, the next one again overshoots.
        assertEquals(SearchResult.TYPE_OVERESTIMATED, map.searchForTimestamp(new BufferedMediaInput(d, audio), 500).type);
    }

    @Test
    public void eciesPublicKeyIsValidatedAndEncryptsForItsPrivateKey() throws Exception {
        HybridConfig.register();
        KeysetHandle privateKey = KeysetHandle.generateNew(KeyTemplates.get("ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM_RAW"));
        // Only the public keyset is serialized, and its first key's value bytes are what the app's
        // manager parses.
        Keyset keyset = Keyset.parseFrom(TinkProtoKeysetFormat.serializeKeysetWithoutSecret(privateKey.getPublicKeysetHandle()),
                com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
        ByteString keyBytes = keyset.getKey(0).getKeyData().getValue();
        EciesAeadHkdfPublicKeyManager manager = new EciesAeadHkdfPublicKeyManager();
        KeyMessage key = manager.parseKey(new ProtoBytes(keyBytes));
        manager.validateKey(key);
        HybridEncryption encryption = (HybridEncryption) manager.primitiveFactory.getPrimitive(key);
        byte[] context = "ctx".getBytes();
        byte[] sealed = encryption.encrypt("secret".getBytes(), context);
        // Tink's private key opening the app's ciphertext shows the two agree; the same context
        // bytes go to both calls.
        assertArrayEquals("secret".getBytes(), privateKey.getPrimitive(HybridDecrypt.class).decrypt(sealed, context));

        EciesAeadHkdfPublicKey proto = EciesAeadHkdfPublicKey.parseFrom(keyBytes);
        EciesAeadHkdfPublicKey newer = proto.toBuilder().setVersion(1).build();
        // Version 1 keys are rejected by validateKey.
        assertThrows(GeneralSecurityException.class, () -> manager.validateKey(manager.parseKey(new ProtoBytes(newer.toByteString()))));
        EciesAeadHkdfPublicKey noCurve = proto.toBuilder().setParams(proto.getParams().toBuilder().setKemParams(
                proto.getParams().getKemParams().toBuilder().setCurveType(EllipticCurveType.UNKNOWN_CURVE))).build();
        // So is a key whose curve is UNKNOWN_CURVE.
        assertThrows(GeneralSecurityException.class, () -> manager.validateKey(manager.parseKey(new ProtoBytes(noCurve.toByteString()))));
        // Bytes that don't parse fail in parseKey with IllegalArgumentException, before
        // validation.
        assertThrows(IllegalArgumentException.class, () -> manager.parseKey(new ProtoBytes(ByteString.copyFrom(new byte[]{(byte) 0xFF}))));
    }

    @Test
    public void settingsMessageParsesTheWireFormat() {
        byte[] wire = {0x08, 0x05, 0x12, 0x01, 0x41, 0x1D, 1, 2, 3, 4};
        SettingsMessage message = SettingsMessage.parseFrom(CodedInputStream.newInstance(wire), ExtensionRegistryLite.getEmptyRegistry());
        // Parsing builds a new message rather than returning the default, while its settings field
        // stays the default Settings instance.
        assertNotSame(SettingsMessage.getDefaultInstance(), message);
        assertSame(Settings.getDefaultInstance(), message.getSettings());
        SettingsMessage.setVersion(message, 3);
        assertEquals(3, message.getVersion());
        assertTrue(SettingsMessage.newBuilder() instanceof Builder);
        // Malformed input throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> SettingsMessage.parseFrom(CodedInputStream.newInstance(new byte[]{0x12, 0x05, 0x41}),
                ExtensionRegistryLite.getEmptyRegistry()));
    }

    @Test
    public void fetchedSettingsAreStoredOnlyWhenNew() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        SettingsCache cache = new SettingsCache(prefs);
        SettingsRegistry.instance.cache.set(cache);
        List<String> ran = new ArrayList<>();
        cache.listeners.add(() -> ran.add("changed"));
        JSONObject fetched = new JSONObject().put("isSuccessful", true).put("appSettingsJson", "{\"a\":1}");

        SettingsRegistry.instance.clock = () -> 1000;
        CompletionSource first = new CompletionSource();
        new AppSettingsResultHandler(first, new SettingsResponse(cache)).onSuccess(fetched);
        assertEquals("{\"a\":1}", prefs.getString("app_settings_json", null));
        assertEquals(1000, prefs.getLong("app_settings_last_update_ms", 0));
        // A first fetch writes the JSON and the clock time to prefs and completes the task with
        // the cached settings.
        assertEquals("{\"a\":1}", ((CachedSettings) first.task.getResult()).json);

        SettingsRegistry.instance.clock = () -> 2000;
        new AppSettingsResultHandler(new CompletionSource(), new SettingsResponse(cache)).onSuccess(fetched);
        assertEquals(2000, cache.cachedSettings.timestamp);
        assertEquals(1000, prefs.getLong("app_settings_last_update_ms", 0));
        // The same JSON again only updates the in-memory timestamp: prefs keep 1000 and the
        // listener has run once, for the first fetch.
        assertEquals(List.of("changed"), ran);

        SettingsResponse failed = new SettingsResponse(cache);
        failed.successful = true;
        CompletionSource third = new CompletionSource();
        new AppSettingsResultHandler(third, failed).onSuccess(new JSONObject().put("appSettingsJson", "{\"b\":2}"));
        // A reply without isSuccessful marks the response unsuccessful, still completes the task
        // and leaves the cached JSON unchanged.
        assertFalse(failed.successful);
        assertTrue(third.task.complete);
        assertEquals("{\"a\":1}", cache.cachedSettings.json);
    }

    @Test
    public void taskResultIsDeliveredOrDropped() {
        PendingTask done = TaskResults.ofValue("value");
        CompletionSource delivered = new CompletionSource();
        new ResultDeliveryRunnable(new ResultListenerHolder(new ContinuationListener(delivered)), done).run();
        // The holder passes a finished task's value to its listener, which completes delivered.
        assertEquals("value", delivered.task.getResult());

        CompletionSource dropped = new CompletionSource();
        ResultListenerHolder holder = new ResultListenerHolder(new ContinuationListener(dropped));
        // After clear() the delivery is dropped: the task stays incomplete with no result.
        holder.clear();
        new ResultDeliveryRunnable(holder, done).run();
        assertFalse(dropped.task.complete);
        assertNull(dropped.task.getResult());
    }

    @Test
    public void providersNeedTheScheduler() {
        List<Object> seen = new ArrayList<>();
        ApplicationComponent component = new ApplicationComponent(RuntimeEnvironment.getApplication());
        SchedulerModule.scheduler = null;
        // With no scheduler set, both providers throw NullPointerException on get().
        assertThrows(NullPointerException.class, () -> new ContextSchedulerProvider(component, null).get());
        assertThrows(NullPointerException.class, () -> new ProviderFactory(null, () -> (EventPublisher) seen::add).get());

        // A scheduler that logs and runs work inline, so the order in seen is exact.
        SchedulerModule.scheduler = work -> {
            seen.add("scheduled");
            work.run();
        };
        ContextScheduler scheduler = (ContextScheduler) new ContextSchedulerProvider(component, null).get();
        // The provider binds the scheduler to the application context from the component.
        assertSame(RuntimeEnvironment.getApplication(), scheduler.context);
        EventPublisher publisher = (EventPublisher) new ProviderFactory(null, () -> (EventPublisher) seen::add).get();
        publisher.publish("event");
        // Publishing goes through the scheduler first, then reaches the publisher.
        assertEquals(List.of("scheduled", "event"), seen);
        // Reset because the static field outlives this test.
        SchedulerModule.scheduler = null;
    }
}
