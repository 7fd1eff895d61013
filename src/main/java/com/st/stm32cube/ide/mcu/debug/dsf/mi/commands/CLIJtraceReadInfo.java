/*
 * Decodes the reply to a raw-trace read into a byte array as soon as the result object is built.
 * The parser finds the target stream record that echoes the sent packet and takes the next record
 * as the reply. It strips the reply's framing and turns its hex digits into bytes. readOk tells
 * callers whether that reply was found and fully decoded.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStreamRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MITargetStreamOutput;

public class CLIJtraceReadInfo extends MIInfo {

	byte[] byteBuffer;
	private boolean readOk=false;

	public CLIJtraceReadInfo(MIOutput record, int numBytes) {
		super(record);
		// Sized from the requested count; positions the reply does not reach stay zero.
		byteBuffer = new byte[numBytes];
		parse();
	}
	
	public byte[] getByteBuffer() {
		return byteBuffer;
	}
	
	public boolean readOk() {
		return readOk;
	}

	protected void parse() {
		if (isDone()) {
			try {
				MIOutput out = getMIOutput();
				MIOOBRecord[] oobs = out.getMIOOBRecords();
				int replyIndex = 0;
				for (int i = 0; i < oobs.length; i++) {
					// Only target stream records are searched, unlike the console records read by
					// the start, stop and supported replies.
					if (oobs[i] instanceof MITargetStreamOutput) {
						MIStreamRecord record = (MIStreamRecord)oobs[i];
						String str = record.getCString();
						if (str.startsWith("sending: \"qseggerrawtrace:read")) {
							// The reply is the record right after the echo. replyIndex stays 0
							// when no echo is found, and the check below treats that as no reply.
							replyIndex = i + 1;
							break;
						}
					}
				}
				if ((replyIndex>0) && (replyIndex<oobs.length)) {
					MIStreamRecord record = (MIStreamRecord)oobs[replyIndex];
					String str = record.getCString();
					// Drops an 11-character prefix and the last two characters, leaving only the
					// hex digits to decode.
					str = str.substring(11, str.length()-2);
					int byteIndex = 0;							
					int i = 0;
					// parse the main bulk of data, groups of 14 characters
					for (i=0; (i+14)<=str.length(); i+=14) {
						// Fourteen hex digits make 56 bits, which fit in a long without touching
						// the sign and split into seven bytes, most significant first. For
						// example, 01020304050607 yields bytes 01 through 07.
						long word = Long.parseLong(str.substring(i, i+14), 16);
						byteBuffer[byteIndex+0] = (byte)((word >> 48) & 0xff);
						byteBuffer[byteIndex+1] = (byte)((word >> 40) & 0xff);
						byteBuffer[byteIndex+2] = (byte)((word >> 32) & 0xff);
						byteBuffer[byteIndex+3] = (byte)((word >> 24) & 0xff);
						byteBuffer[byteIndex+4] = (byte)((word >> 16) & 0xff);
						byteBuffer[byteIndex+5] = (byte)((word >>  8) & 0xff);
						byteBuffer[byteIndex+6] = (byte)((word >>  0) & 0xff);
						byteIndex+=7;
					}
					// parse any remaining groups of 2 characters
					while ((i+2)<=str.length()) {
						// Leftover digits are read two at a time, one byte each; a single trailing
						// digit is ignored.
						int word = Integer.parseInt(str.substring(i, i+2), 16);
						byteBuffer[byteIndex+0] = (byte)((word >> 0) & 0xff);
						i+=2;
						byteIndex++;
					}
					// Reached only after the whole reply is decoded. Any exception thrown earlier
					// skips this line, is printed by the handler, and leaves readOk false.
					readOk = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
