/*
 * Tests drive HardwareDebugCommandFactory_6_8 the way the debugger calls it. Each test creates a
 * command, checks the line that constructCommand writes to GDB, then feeds canned GDB reply lines
 * through MIParser into the command's getResult and checks the info it returns. The line and reply
 * helpers do those two halves, and packetReply builds the three lines GDB prints for one
 * maintenance packet exchange. After the ordinary replies, each test checks empty, malformed and
 * ^error replies.
 */
package com.st.stm32cube.ide.mcu.debug.dsf.mi.commands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.cdt.dsf.debug.service.IBreakpoints.IBreakpointsTargetDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService.ICommandControlDMContext;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.mi.service.command.MIParser;
import org.eclipse.cdt.dsf.mi.service.command.commands.MICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIBreakInsertInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackInfoDepthInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackListArgumentsInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStackListFramesInfo;
import org.junit.jupiter.api.Test;

/**
 * One test a job, through the factory as the debugger calls it, then the error paths.
 */
class HardwareDebugCommandFactoryTest {

	/**
	 * Implements all three context interfaces so that one instance fits every factory method,
	 * whichever context type it takes.
	 */
	private static class Context implements ICommandControlDMContext, IBreakpointsTargetDMContext, IMIExecutionDMContext {
	}

	/**
	 * Context has no state, so all tests share one instance.
	 */
	private static final Context CTX = new Context();
	private final HardwareDebugCommandFactory_6_8 factory = new HardwareDebugCommandFactory_6_8();

	/**
	 * The cast throws ClassCastException for any command that is not an MICommand.
	 */
	private static String line(ICommand<?> command) {
		return ((MICommand<?>) command).constructCommand();
	}

	/**
	 * Parses the lines as one reply and returns the command's result; the unchecked cast relies on
	 * getResult returning the info type of V.
	 */
	@SuppressWarnings("unchecked")
	private static <V extends MIInfo> V reply(ICommand<V> command, String... lines) {
		return (V) ((MICommand<?>) command).getResult(MIParser.parse(List.of(lines)));
	}

	/**
	 * Builds what GDB prints for a packet: for "~", "qSeggerRAWTRACE:supported" and "OK" it gives
	 * ~"sending: \"qSeggerRAWTRACE:supported\"\n", ~"received: \"OK\"\n" and ^done.
	 */
	private static String[] packetReply(String stream, String packet, String reply) {
		return new String[] { stream + "\"sending: \\\"" + packet + "\\\"\\n\"", stream + "\"received: \\\"" + reply + "\\\"\\n\"", "^done" };
	}

	@Test
	void evaluatePureDropsTheSymbol() {
		ICommand<MIDataEvaluateExpressionInfo> command = factory.createMIDataEvaluateExpressionPure(CTX, "&s");
		assertEquals("-data-evaluate-expression &s", line(command));
		// MIParser strips the leading token 12, and the " <_start>" symbol is expected to be
		// dropped from the value.
		assertEquals("0x20000184", reply(command, "12^done,value=\"0x20000184 <_start>\"").getValue());
		// Only the symbol is dropped; the quoted string after it stays, decoded.
		assertEquals("0x20000200 \"text\"", reply(command, "^done,value=\"0x20000200 <buf> \\\"text\\\"\"").getValue());
		assertEquals("{a = 1, b = 2}", reply(command, "^done,value=\"{a = 1, b = 2}\"").getValue());
	}

	@Test
	void ptypeJoinsTheConsoleLines() {
		ICommand<CLIPTypeInfo> command = factory.createCLIPType(CTX, "s");
		assertEquals("ptype s", line(command));
		// The & log line is ignored; the text after "type = " is expected to be joined across
		// console lines with leading spaces and newlines removed.
		assertEquals("struct point {int x;int y;}", reply(command, "&\"ptype s\\n\"", "~\"type = struct point {\\n\"",
				"~\"    int x;\\n\"", "~\"    int y;\\n\"", "~\"}\\n\"", "^done").getType());
		// A failed ptype gives an empty type, not null.
		assertEquals("", reply(command, "&\"ptype nosuch\\n\"", "^error,msg=\"No symbol \\\"nosuch\\\" in current context.\"").getType());
	}

	@Test
	void watchCastsAnAddressAndSetsTheAccess() {
		ICommand<MIBreakInsertInfo> command = factory.createMIBreakWatch(CTX, true, true, "0x601040");
		// Read and write together give -a, and a bare address is expected to be cast to
		// (char[4])*.
		assertEquals("-break-watch -a (char[4])*0x601040", line(command));
		// The hw-awpt tuple is not quoted, so the parser keeps no result for it; isDone depends
		// only on ^done.
		assertTrue(reply(command, "^done,hw-awpt={number=\"2\",exp=\"(char[4])*0x601040\"}").isDone());
		assertEquals("-break-watch -r counter", line(factory.createMIBreakWatch(CTX, true, false, "counter")));
		// Write-only access takes no flag, and a symbol is not cast.
		assertEquals("-break-watch counter", line(factory.createMIBreakWatch(CTX, false, true, "counter")));
	}

	@Test
	void traceSupported() {
		ICommand<CLIJtraceSupportedInfo> command = factory.createCLIJtraceSupported(CTX);
		assertEquals("maintenance packet qSeggerRAWTRACE:supported", line(command));
		assertTrue(reply(command, packetReply("~", "qSeggerRAWTRACE:supported", "OK")).isSupported());
		// An empty probe reply means unsupported, as does the ^error on the next line.
		assertFalse(reply(command, packetReply("~", "qSeggerRAWTRACE:supported", "")).isSupported());
		assertFalse(reply(command, "^error,msg=\"Remote connection closed\"").isSupported());
	}

	@Test
	void traceStartReadsTheDecimalFrequency() {
		ICommand<CLIJtraceStartInfo> command = factory.createCLIJtraceStart(CTX);
		assertEquals("maintenance packet qSeggerRAWTRACE:start", line(command));
		CLIJtraceStartInfo info = reply(command, packetReply("~", "qSeggerRAWTRACE:start", "OK,12000000"));
		assertTrue(info.startOk());
		assertEquals(12000000, info.getTraceFreq());
		// The frequency is read as decimal, so the hex-looking b71b00 fails: startOk is false and
		// the frequency is 0.
		info = reply(command, packetReply("~", "qSeggerRAWTRACE:start", "OK,b71b00"));
		assertFalse(info.startOk());
		assertEquals(0, info.getTraceFreq());
	}

	@Test
	void traceStopReadsTheHexCount() {
		ICommand<CLIJtraceStopInfo> command = factory.createCLIJtraceStop(CTX);
		assertEquals("maintenance packet qSeggerRAWTRACE:stop", line(command));
		// The byte count is hex: 1f4 = 256 + 15 * 16 + 4 = 500.
		CLIJtraceStopInfo info = reply(command, packetReply("~", "qSeggerRAWTRACE:stop", "OK,1f4"));
		assertTrue(info.stopOk());
		assertEquals(500, info.getNrOfBytes());
		// A count that is not hex, or an E01 error reply, gives stopOk false.
		assertFalse(reply(command, packetReply("~", "qSeggerRAWTRACE:stop", "OK,x1")).stopOk());
		assertFalse(reply(command, packetReply("~", "qSeggerRAWTRACE:stop", "E01,14")).stopOk());
	}

	@Test
	void traceReadFillsTheBuffer() {
		ICommand<CLIJtraceReadInfo> command = factory.createCLIJtraceRead(CTX, 16);
		// The count 16 is sent as hex 10, in lower case, through interpreter-exec console, so the
		// echo arrives on the @ target stream.
		assertEquals("interpreter-exec console \"maintenance packet qseggerrawtrace:read:10\"", line(command));
		CLIJtraceReadInfo info = reply(command, packetReply("@", "qseggerrawtrace:read:10", "000102030405060708090a0b0c0d0eff"));
		assertTrue(info.readOk());
		// Each hex pair becomes one byte; ff is -1 because Java bytes are signed.
		assertArrayEquals(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, -1 }, info.getByteBuffer());
	}

	@Test
	void traceReadErrors() {
		ICommand<CLIJtraceReadInfo> command = factory.createCLIJtraceRead(CTX, 4);
		// Two bytes where four were asked still read as OK, and the buffer is zero-padded to the
		// asked length.
		CLIJtraceReadInfo shortRead = reply(command, packetReply("@", "qseggerrawtrace:read:4", "0a0b"));
		assertTrue(shortRead.readOk());
		assertArrayEquals(new byte[] { 10, 11, 0, 0 }, shortRead.getByteBuffer());
		// Five bytes for four asked, a reply without its sending line, and ^error each give readOk
		// false.
		assertFalse(reply(command, packetReply("@", "qseggerrawtrace:read:4", "0102030405")).readOk());
		assertFalse(reply(command, "@\"received: \\\"01020304\\\"\\n\"", "^done").readOk());
		assertFalse(reply(command, "^error,msg=\"Remote connection closed\"").readOk());
	}

	@Test
	void userCommandFailsOnErrorOutput() {
		ICommand<MIGDBUserCommand> command = factory.createCLIGDBUserCommand(CTX, "info frame");
		assertEquals("-interpreter-exec console \"info frame\"", line(command));
		assertTrue(reply(command, "~\"Stack level 0, frame at 0x7fffffffe040:\\n\"", "^done").isOK());
		// Error text on the console stream makes isOK false even though GDB answers ^done.
		assertFalse(reply(command, "~\"monitor error: no target\\n\"", "^done").isOK());
	}

	@Test
	void bothFactoriesBoundTheStack() {
		// The base factory and the 6.8 factory are both expected to bound the stack the same way.
		for (CommandFactory stackFactory : new CommandFactory[] { new HardwareDebugCommandFactory(), factory }) {
			ICommand<MIStackListFramesInfo> frames = stackFactory.createMIStackListFrames(CTX);
			ICommand<MIStackListArgumentsInfo> args = stackFactory.createMIStackListArguments(CTX, true);
			ICommand<MIStackInfoDepthInfo> depth = stackFactory.createMIStackInfoDepth(CTX);
			// Frames 0 to 100; arguments take the value flag 1 or 0 before the same bounds; depth
			// stops at 100.
			assertEquals("-stack-list-frames 0 100", line(frames));
			assertEquals("-stack-list-arguments 1 0 100", line(args));
			assertEquals("-stack-list-arguments 0 0 100", line(stackFactory.createMIStackListArguments(CTX, false)));
			assertEquals("-stack-info-depth 100", line(depth));
			// Results must keep the exact info classes, not subclasses.
			assertEquals(MIStackInfoDepthInfo.class, reply(depth, "^done,depth=\"100\"").getClass());
			assertEquals(MIStackListFramesInfo.class, reply(frames, "^done,stack=[frame={level=\"0\"}]").getClass());
			assertEquals(MIStackListArgumentsInfo.class, reply(args, "^done,stack-args=[frame={level=\"0\",args=[]}]").getClass());
		}
	}
}
