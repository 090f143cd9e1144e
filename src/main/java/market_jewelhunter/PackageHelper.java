package market_jewelhunter;

/** The name DialogHelper uses for calvivel.DeviceInfo (getPackageName). */
public class PackageHelper extends calvivel.DeviceInfo {
}
