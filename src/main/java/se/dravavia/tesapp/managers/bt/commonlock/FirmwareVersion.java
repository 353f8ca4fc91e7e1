package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.Serializable;

import se.dravavia.tesapp.utils.StringUtil;

/**
 * A firmware version consists of a hardware type, a software type, a
 * target name and a 3 level version number.
 */
public class FirmwareVersion implements Serializable {

	private static final long serialVersionUID = -6686672400881443749L;
	private static final String TARGET_STRING_CSR_BLUECORE = "BC";
	private static final String TARGET_STRING_NEC = "NEC";
	
	/**
	 * A value representing the target CSR Bluecore
	 */
	public static final int FIRMWARE_TYPE_CSR_BLUECORE = 2;
	
	/**
	 * A value representing the target NEC
	 */
	public static final int FIRMWARE_TYPE_NEC = 1;
	
	/**
	 * Converts the version string to an binary representation.
	 * 
	 * @param multipleVersionString an underscore separated firmware version string
	 * @return a FirmwareVersion for each target as an array
	 * @throws IllegalArgumentException if the string can't be translated
	 */
	public static FirmwareVersion[] parseMultiple(String multipleVersionString) throws IllegalArgumentException {
		try {
			// Each part must start with a one-character prefix followed by a number, e.g.
			// "H3_S7_NEC1.2.3_BC4.5.6"; parts 0 and 1 give hwType and swType, every later part is
			// one target.
			String[] splittedVersionString = StringUtil.split(multipleVersionString, '_');
			// One instance is reused across all targets, so hwType and swType are shared and each
			// result is a copy taken after that target's fields are set.
			final FirmwareVersion fv = new FirmwareVersion();
			fv.hwType = Integer.parseInt(splittedVersionString[0].substring(1)) ;
			fv.swType = Integer.parseInt(splittedVersionString[1].substring(1)) ;
			
			FirmwareVersion[] result = new FirmwareVersion[splittedVersionString.length-2];
			for (int p = 2 ; p < splittedVersionString.length ; p++) {
				String s = splittedVersionString[p];
				// The target name runs up to the first digit; a part with no digit leaves target
				// and version as they were for the previous part.
				for (int i = 0 ; i < s.length() ; i++) {
					char c = s.charAt(i);
					if (c >= '0' && c <= '9') {
						String targetNameString = s.substring(0, i);
						String fwVersionString = s.substring(i);
						fv.target = parseTargetName(targetNameString);
						fv.version = parseVersionNumber(fwVersionString);
						break;
					}
				}
				// With only two parts the array is empty, and parse() then fails with an index
				// error that is rethrown as IllegalArgumentException.
				result[p-2] = new FirmwareVersion(fv);
			}
			return result;
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}
	
	/**
	 * Converts the version string to an binary representation.
	 * 
	 * @param versionString a firmware version string
	 * @return a FirmwareVersion
	 * @throws IllegalArgumentException if the string can't be translated
	 */
	public static FirmwareVersion parse(String versionString) throws IllegalArgumentException {
		// Only the first target is returned, e.g. "H3_S7_NEC1.2.3_BC4.5.6" yields the NEC entry.
		return parseMultiple(versionString)[0];
	}

	/**
	 * Packs "major.minor.micro" into one int, one byte each: "1.2.3" gives 0x010203 = 66051. A
	 * part above 255 spills into the next field.
	 */
	private static int parseVersionNumber(String fwVersionString) throws IllegalArgumentException {
		int result;
		try {
			String[] vs = StringUtil.split(fwVersionString, '.');
			result = 
				(Integer.parseInt(vs[0])<<16) | 
				(Integer.parseInt(vs[1])<<8) | 
				(Integer.parseInt(vs[2])); 
		} catch (Exception e) {
			throw new IllegalArgumentException("Bad version number: "+fwVersionString);
		}
		return result;
	}
	
	private static int parseTargetName(String targetNameString) {
		if (TARGET_STRING_NEC.equals(targetNameString)) {
			return FIRMWARE_TYPE_NEC;
		} else if (TARGET_STRING_CSR_BLUECORE.equals(targetNameString)) {
			return FIRMWARE_TYPE_CSR_BLUECORE;
		} else {
			// Unknown target names map to 0, which getTargetName reports as "UNKNOWN".
			return 0;
		}
	}
	
	private int hwType;
	private int swType;
	private int target;
	private int version;
	
	/**
	 * Gets the target name
	 * 
	 * @return the target name (NEC or BC)
	 */
	public String getTargetName() {
		if (target==FIRMWARE_TYPE_NEC) {
			return TARGET_STRING_NEC;
		} else if (target == FIRMWARE_TYPE_CSR_BLUECORE) {
			return TARGET_STRING_CSR_BLUECORE;
		} else {
			return "UNKNOWN";
		}
	}
	
	/**
	 * Gets the major version number
	 * @return the major part of the version
	 */
	public int getMajorVersionNumber() {
		// Unsigned shift and mask undo the packing from parseVersionNumber.
		return (version >>> 16) & 0xFF;
	}
	
	public int getMinorVersionNumber() {
		return (version >>> 8) & 0xFF;
	}
	
	public int getMicroVersionNumber() {
		return version & 0xFF;
	}
	
	private FirmwareVersion() {
	}
	
	private FirmwareVersion(FirmwareVersion copy) {
		hwType = copy.hwType;
		swType = copy.swType;
		target = copy.target;
		version = copy.version;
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
	
	/**
	 * @return the target specific part of the version string as returned
	 * when inquiring for it
	 */
	public String toString() {
		// Produces the same single-target format that parseMultiple reads, so parse(toString())
		// round-trips for known targets.
		return new StringBuffer()
				.append('H')
				.append(hwType)
				.append('_')
				.append('S')
				.append(swType)
				.append('_')
				.append(getTargetName())
				.append(getMajorVersionNumber())
				.append('.')
				.append(getMinorVersionNumber())
				.append('.')
				.append(getMicroVersionNumber())
				.toString();
	}
	
	/**
	 * A null argument casts without error and then fails on field access with
	 * NullPointerException; hashCode is not overridden to match.
	 */
	public boolean equals(Object obj) {
		try {
			FirmwareVersion fv = (FirmwareVersion) obj;
			return fv.swType==swType && fv.hwType==hwType && fv.target==target && fv.version==version;
		} catch (ClassCastException e) {
			return false;
		}
	}
}
