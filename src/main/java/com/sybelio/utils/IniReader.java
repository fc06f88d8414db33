/*
 * Parses INI-style text line by line into one Properties object per section, keyed by section
 * name. Lines before any header go to the "default" section, which getValue also falls back to
 * when a section lacks a key. Lines that are neither a header nor contain '=' are ignored.
 */
package com.sybelio.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class IniReader {
    public static final String INIREADER_SETTING_SECTION = "setting";
    public static final String INIREADER_DEFALUT_SECTION = "default";
    
    public IniReader()
    {
        // Field initializers have already created mSectionMap, so the default section can be
        // registered here before any parsing.
        mCurrentProperties = new Properties();
        mSectionMap.put(INIREADER_DEFALUT_SECTION, mCurrentProperties);
    }
    
    public IniReader(String filename) throws IOException 
    {
        this();
        BufferedReader reader = new BufferedReader(new FileReader(filename)); 
        try {
            read(reader); 
        } finally {
            reader.close(); 
        }
    }

    protected void read(BufferedReader reader) throws IOException 
    { 
        String line; 
        while ((line = reader.readLine()) != null) { 
            parseLine(line); 
        } 
    }
    
    protected void parseLine(String line) { 
        line = line.trim(); 
        if (line.matches("\\[.*\\]")) { 
            // E.g. "[net]" becomes section net; a repeated header replaces the earlier section's
            // Properties, dropping its keys.
            mCurrentSection = line.replaceFirst("\\[(.*)\\]", "$1");
            mCurrentProperties = new Properties();
            mSectionMap.put(mCurrentSection, mCurrentProperties); 
        } else if (line.matches(".*=.*")) { 
            if (mCurrentProperties != null) { 
                // Splits at the first '=' without trimming either side: "k = a=b" gives name "k "
                // and value " a=b".
                int i = line.indexOf('='); 
                String name = line.substring(0, i); 
                String value = line.substring(i + 1); 
                mCurrentProperties.setProperty(name, value); 
            } 
        } 
    }
    
    public String getValue(String section, String key)
    {
        String val = null;
        // Null, empty or any casing of "default" selects the default section.
        if(Utils.isStringEmpty(section) || INIREADER_DEFALUT_SECTION.equalsIgnoreCase(section))
        {
            section = INIREADER_DEFALUT_SECTION;
        }       
        Properties p = mSectionMap.get(section);
        if(p == null)
        {
            // An unknown section returns null without trying the default section.
            return val;
        }
        val = p.getProperty(key);
        if(val == null)
        {
            p = mSectionMap.get(INIREADER_DEFALUT_SECTION);
            if(p == null)
            {
                return val;
            }
            val = p.getProperty(key);
        }
        return val;
    }
    
    protected Map<String, Properties> mSectionMap = new HashMap<String, Properties>();
    private transient String mCurrentSection = INIREADER_DEFALUT_SECTION;
    private transient Properties mCurrentProperties;
}
