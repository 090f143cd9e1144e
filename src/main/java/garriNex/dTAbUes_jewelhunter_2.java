package garriNex;

/** The name its callers use for calvivel.DeviceInfo (package name, debuggable flag). */
public class dTAbUes_jewelhunter_2 extends calvivel.DeviceInfo {
}
