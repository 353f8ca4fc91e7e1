/*
 * Parses and prints firmware version strings of the form
 * H<hw>_S<sw>_<target><major>.<minor>.<micro>, where more target parts may follow. Each target
 * part becomes its own object sharing the hardware and software numbers, with its three version
 * numbers packed into one int of 8 bits each. toString rebuilds that text for a single object, and
 * equals compares all four fields.
 */
package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.Serializable;

import se.dravavia.tesapp.utils.StringUtil;

public class BtFirmwareVersion implements Serializable {

	public static final int FIRMWARE_TYPE_NEC = 0x01;
	public static final int FIRMWARE_TYPE_CSR_BLUECORE = 0x02;

	private static final long serialVersionUID = -6686672400881443749L;

	private static final String TARGET_STRING_NEC = "NEC";
	private static final String TARGET_STRING_CSR_BLUECORE = "BC";

	private int hwType;
	private int swType;
	private int target;
	private int version;

	/**
	 * Example: "H1_S2_NEC1.2.3_BC4.5.6" gives two objects with hw 1 and sw 2: one NEC with version
	 * 0x010203, one BC with 0x040506. substring(1) drops the leading letter of the first two parts
	 * without checking it.
	 */
	public static BtFirmwareVersion[] parseMultiple(String versionString) throws
		IllegalArgumentException {
		try {
			String[] parts = StringUtil.split(versionString, '_');
			BtFirmwareVersion btFirmwareVersion = new BtFirmwareVersion();
			btFirmwareVersion.hwType = Integer.parseInt(parts[0].substring(1));
			btFirmwareVersion.swType = Integer.parseInt(parts[1].substring(1));

			BtFirmwareVersion[] versions = new BtFirmwareVersion[parts.length - 2];
			for (int p = 2; p < parts.length; p++) {
				String targetNameAndVersionString = parts[p];
				// The target name runs up to the first digit. A part with no digit keeps the
				// target and version of the part before it, because one working object is reused
				// and copied for each part.
				for (int i = 0; i < targetNameAndVersionString.length(); i++ ) {
					char c = targetNameAndVersionString.charAt(i);
					if (c >= '0' && c <= '9') {
						// First number in version string is beginning of major version number.
						String targetName = targetNameAndVersionString.substring(0, i);
						String firmwareVersionString = targetNameAndVersionString.substring(i);
						btFirmwareVersion.target = parseTargetName(targetName);
						btFirmwareVersion.version = parseVersionNumber(firmwareVersionString);
						break;
					}
				}
				// Copying keeps the next part from overwriting entries already stored.
				versions[p - 2] = new BtFirmwareVersion(btFirmwareVersion);
			}
			return versions;
		} catch (IllegalArgumentException ex) {
			// Parse failures, including NumberFormatException, pass through unchanged; other
			// errors, such as a missing part, become IllegalArgumentException.
			throw ex;
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex.getMessage());
		}
	}

	public static BtFirmwareVersion parse(String versionString) throws IllegalArgumentException {
		return parseMultiple(versionString)[0];
	}

	private static int parseVersionNumber(String firmwareVersionString) throws IllegalArgumentException {
		try {
			String[] parts = StringUtil.split(firmwareVersionString, '.');
			// Packs major into bits 16-23, minor into 8-15 and micro into 0-7. The getters mask 8
			// bits each, so a component above 255 spills into its neighbour.
			int i =
				(Integer.parseInt(parts[0]) << 16) |
				(Integer.parseInt(parts[1]) << 8);
			int parseInt = Integer.parseInt(parts[2]);
			return i | parseInt;
		} catch (Exception e) {
			throw new IllegalArgumentException("Bad version number: " + firmwareVersionString);
		}
	}

	/**
	 * Unrecognised names map to 0, which getTargetName shows as UNKNOWN.
	 */
	private static int parseTargetName(String targetString) {
		return
			TARGET_STRING_NEC.equals(targetString) ? FIRMWARE_TYPE_NEC :
				TARGET_STRING_CSR_BLUECORE.equals(targetString) ? FIRMWARE_TYPE_CSR_BLUECORE : 0;
	}

	public String getTargetName() {
		return target == FIRMWARE_TYPE_NEC ? TARGET_STRING_NEC :
			target == FIRMWARE_TYPE_CSR_BLUECORE ? TARGET_STRING_CSR_BLUECORE : "UNKNOWN";
	}

	public int getMajorVersionNumber() {
		return (version >>> 16) & 0xff;
	}

	public int getMinorVersionNumber() {
		return (version >>> 8) & 0xff;
	}

	public int getMicroVersionNumber() {
		return (version) & 0xff;
	}

	private BtFirmwareVersion() {
	}

	private BtFirmwareVersion(BtFirmwareVersion v) {
		hwType = v.hwType;
		swType = v.swType;
		target = v.target;
		version = v.version;
	}

	public int getHwType() {
		return hwType;
	}

	public int getSwType() {
		return swType;
	}

	public int getTarget() {
		return target;
	}

	public int getVersion() {
		return version;
	}

	public String toString() {
		return new StringBuffer()
			.append('H').append(hwType)
			.append('_')
			.append('S').append(swType)
			.append('_')
			.append(getTargetName()).append(getMajorVersionNumber())
			.append('.').append(getMinorVersionNumber())
			.append('.').append(getMicroVersionNumber()).toString();
	}

	public boolean equals(Object o) {
		try {
			// A null argument passes the cast and then fails on field access; both that case and a
			// wrong type end in false.
			BtFirmwareVersion fw = (BtFirmwareVersion) o;
			return
				fw.swType == swType &&
					fw.hwType == hwType &&
					(fw.target == target) &&
					(fw.version == version);
		} catch (ClassCastException e) {
		} catch (NullPointerException e) {
		}
		return false;
	}
}
