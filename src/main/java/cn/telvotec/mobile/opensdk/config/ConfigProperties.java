/*
 * Property set that runs the base class's file loading when constructed.
 */
package cn.telvotec.mobile.opensdk.config;

public class ConfigProperties extends PropertyBase {
    public ConfigProperties()
    {
        this.loadProperties();
    }
}
