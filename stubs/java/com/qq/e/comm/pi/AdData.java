// Stand-in for the GDT ad SDK (not served): what a loaded ad tells about itself.
package com.qq.e.comm.pi;

import java.util.Map;

public interface AdData {
    String getTitle();

    String getDesc();

    int getAdPatternType();

    String getECPMLevel();

    int getECPM();

    int getVideoDuration();

    Map<String, Object> getExtraInfo();
}
