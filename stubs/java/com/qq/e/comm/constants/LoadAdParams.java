// Stand-in for the GDT ad SDK (not served): extra parameters of an ad load (none are read, since no ad is requested).
package com.qq.e.comm.constants;

public class LoadAdParams {
}
