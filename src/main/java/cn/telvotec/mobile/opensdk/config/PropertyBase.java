/*
 * Holds settings read from config.properties on the class path, but loadProperties reads the file
 * only for subclasses whose simple name passes a check. Otherwise, or if reading throws
 * IOException, properties becomes null and getProperty returns null for every key.
 */
package cn.telvotec.mobile.opensdk.config;

import android.util.Log;

import java.io.IOException;
import java.util.Properties;

public class PropertyBase {
    public static final String CLASS_SUFFIX = "Property";
    protected Properties properties;
    public static final String TAG = "b";
    public String getProperty(String key)
    {
        if(properties == null) return null;
        return properties.getProperty(key);
    }
    protected void loadProperties()
    {
        // getClass is final, so super.getClass() still yields the runtime subclass, whose simple
        // name is tested.
        String calssName = super.getClass().getSimpleName();
        // only subclasses with "Property" after a prefix in their simple name read the file
        if(calssName.length() >= 8 && calssName.indexOf(CLASS_SUFFIX) > 0)
        {
            Properties tmpProperties = new Properties();
            try {
                tmpProperties.load((PropertyBase.class.getClassLoader().getResource("config.properties").openStream()));
                this.properties = tmpProperties;
                return;
            } catch (IOException e) {
                Log.e(TAG,e.toString());
            }
        }
        // Reached when the name check fails or loading throws IOException.
        this.properties = null;
    }
}
