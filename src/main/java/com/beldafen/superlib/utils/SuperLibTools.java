/*
 * Static helpers that read files from the app's assets through the given Activity. One returns a
 * text file as a single string, the other loads a properties file into a plain String map. Both
 * close the asset stream with try-with-resources and report failure by returning null after
 * printing the stack trace.
 */
package com.beldafen.superlib.utils;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class SuperLibTools {
    public static String getAssetsConfig(Activity context, String configFileName) {
        try (InputStream inputReader = context.getAssets().open(configFileName)) {
            InputStreamReader inputStringReader = new InputStreamReader(inputReader);
            BufferedReader bufReader = new BufferedReader(inputStringReader);
            // readLine strips line endings, so the lines are joined with no separator; a two-line
            // file "{\"a\":" and "1}" becomes "{\"a\":1}", which suits JSON but merges words in
            // plain text.
            String line = "";
            StringBuffer Result = new StringBuffer();
            while((line = bufReader.readLine()) != null) {
                Result.append(line);
            }
            return Result.toString();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when opening or reading fails, for example when no asset has that name.
        return null;
    }

    public static Map<String, String> getAssetPropConfig(Activity context, String configFileName) {
        Properties props = new Properties();
        Map<String, String> propConfig = new HashMap<String, String>();
        // An empty properties file gives an empty map, while a read failure gives null, so callers
        // can tell the two apart.
        try (InputStream in = context.getAssets().open(configFileName)) {
            props.load(in);
            Set<Object> set = props.keySet();
            Iterator<Object> iter = set.iterator();
            while (iter.hasNext()) {
                // Properties.load only stores String keys, so this cast holds for maps filled by
                // load.
                String key = (String) iter.next();
                String value = props.getProperty(key);
                propConfig.put(key, value);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            propConfig = null;
        }
        return propConfig;
    }
}
