/*
 * Builds a Robolectric activity whose asset manager reads from a temporary zip holding just the
 * two channel files, so a test chooses which channel class the library loads. packedWith writes
 * the zip, points a new static AssetManager at it and then builds the activity. getAssets returns
 * that shared manager, so the latest packedWith call decides the assets every instance sees.
 */
package com.beldafen.superlib;

import android.content.res.AssetManager;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A game activity packed with the channel a test names: its assets hold only channel_info and
 * channel_config.properties, since Robolectric's own asset set is the examples'.
 */
public class ChannelActivity extends FragmentActivity {
    private static AssetManager assets;

    public static ChannelActivity packedWith(String channelClass) throws IOException {
        File apk = File.createTempFile("channel", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/channel_info"));
            zip.write(("{\"channelClass\":\"" + channelClass + "\"}").getBytes());
            zip.putNextEntry(new ZipEntry("assets/channel_config.properties"));
            zip.write("channel=recording\nchildChannel=AD_TH_GP\n".getBytes());
        }
        // Set before buildActivity so the new activity gets this manager from its very first
        // getAssets call during setup.
        assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        return Robolectric.buildActivity(ChannelActivity.class).setup().get();
    }

    @Override
    public AssetManager getAssets() {
        return assets;
    }
}
