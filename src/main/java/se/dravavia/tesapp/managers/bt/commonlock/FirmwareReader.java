/*
 * Supplies firmware bytes: Firmware reads size() once and opens a new stream for each chunk
 * enumeration.
 */
package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.IOException;
import java.io.InputStream;

public interface FirmwareReader {

	public InputStream openStream() throws IOException;

	public Firmware firmware() throws IOException;

	public int size();

}
