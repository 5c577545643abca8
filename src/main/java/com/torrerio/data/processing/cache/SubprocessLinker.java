package com.torrerio.data.processing.cache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Runs one subprocess (the arguments are its command line) for SubprocessManager: hands each line
 * of its output, error output included, to the message listener and writes the manager's messages
 * to its input, one a line.
 */
class SubprocessLinker implements Runnable {
	private final ArrayList<String> arguments;
	private final ProcessMessageListener listener;
	/**
	 * Volatile because the pool thread writes it while the manager polls it from another thread.
	 */
	private volatile Thread.State state = Thread.State.NEW;
	private Writer input = null;

	SubprocessLinker(ArrayList<String> arguments, ProcessMessageListener listener) {
		// Copied, so changes the caller makes to its list afterwards do not alter the command.
		this.arguments = new ArrayList<String>(arguments);
		this.listener = listener;
	}

	/**
	 * NEW before the subprocess starts, RUNNABLE while it runs, TERMINATED once it has ended or
	 * could not start.
	 */
	Thread.State getState() {
		return state;
	}

	public void run() {
		state = Thread.State.RUNNABLE;
		try {
			Process process = new ProcessBuilder(arguments).redirectErrorStream(true).start();
			// Guarded by this lock because sendMessage runs on another thread.
			synchronized (this) {
				input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
			}
			try (BufferedReader reader = new BufferedReader(
					new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					if (listener != null) {
						listener.ProcessMessage(line);
					}
				}
			}
			// Reached after the output stream ends; the exit code is not examined.
			process.waitFor();
		} catch (IOException e) {
			if (listener != null) {
				listener.ProcessMessage(e.getMessage());
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			synchronized (this) {
				input = null;
			}
			state = Thread.State.TERMINATED;
		}
	}

	/**
	 * Writes the message to the subprocess's input; does nothing when it is not running.
	 */
	synchronized void sendMessage(String message) {
		if (input == null) {
			return;
		}
		try {
			input.write(message + "\n");
			input.flush();
		} catch (IOException e) {
			// After a failed write every later message is dropped.
			input = null;
		}
	}
}
