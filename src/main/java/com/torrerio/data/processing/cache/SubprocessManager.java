/*
 * Runs worker linkers on a fixed thread pool capped at maxCount, tracking them in a synchronized
 * list. Workers come in either directly through start or by polling the building listener in run,
 * and finished ones are pruned by checking each linker's reported state. setMessage broadcasts a
 * message to live workers and sets the cancel flag that ends run's loop. waitForDown blocks until
 * the list empties, then shuts the pool down.
 */
package com.torrerio.data.processing.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SubprocessManager {
	private List<SubprocessLinker> linkers = null;
	private ExecutorService executor = null;
	private ProcessMessageListener messageListener = null;
	private ProcessBuildingListener buildingListener = null;
	private int maxCount = 1;
	private boolean cancelled = false;

	public SubprocessManager(int maxCount) {
		this.maxCount = maxCount;
		// The pool size equals the cap, so every linker admitted by start or run gets its own
		// thread.
		this.executor = Executors.newFixedThreadPool(this.maxCount);
		this.linkers = Collections.synchronizedList(new ArrayList<>());
	}

	public synchronized void getMessage(ProcessMessageListener listener) {
		this.messageListener = listener;
	}

	public synchronized void setBuildingListener(ProcessBuildingListener listener) {
		this.buildingListener = listener;
	}

	public void setMessage(String msg) {
		// Any message other than "cancel" clears the flag again; for example, "pause" sent after
		// "cancel" sets it back to false.
		this.cancelled = "cancel".equals(msg);
		// Walks backwards so that removing index i does not shift the indexes still to be visited.
		for (int i = linkers.size() - 1; i >= 0; i--) {
			if (linkers.get(i).getState() == Thread.State.TERMINATED) {
				linkers.remove(i);
				continue;
			}
			linkers.get(i).sendMessage(msg);
		}
	}

	public boolean start(ArrayList<String> arguments) {
		// With maxCount 2 and two linkers listed, this returns false; terminated linkers keep
		// counting until setMessage, run or waitForIdle prunes them.
		if (linkers.size() < maxCount) {
			SubprocessLinker linker = new SubprocessLinker(arguments, messageListener);
			linkers.add(linker);
			executor.execute(linker);
			return true;
		} else {
			return false;
		}
	}

	// Keeps asking the building listener for new subprocesses until cancelled or it declines, then waits for all to finish.
	public void run() {
		while (!cancelled && buildingListener != null) {
			if (!cancelled && linkers.size() < maxCount) {
				ProcessBuildEvent event = new ProcessBuildEvent(this);
				buildingListener.ProcessBuilding(event);
				// An inactive event ends the loop at once and goes straight to waiting for the
				// running linkers.
				if (event.getActive()) {
					SubprocessLinker linker = new SubprocessLinker(event.getArgs(), messageListener);
					linkers.add(linker);
					executor.execute(linker);
				} else {
					break;
				}
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}
			removeTerminatedLinkers();
		}
		this.waitForIdle();
	}

	private void removeTerminatedLinkers() {
		for (int i = linkers.size() - 1; i > -1; i--) {
			if (linkers.get(i).getState() == Thread.State.TERMINATED) {
				linkers.remove(i);
			}
		}
	}

	public boolean isWorking() {
		// Finished linkers keep this true until removeTerminatedLinkers drops them.
		return !linkers.isEmpty();

	}

	public void waitForIdle() {
		while (this.isWorking()) {
			removeTerminatedLinkers();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}
		}
	}

	public void waitForDown() {
		this.waitForIdle();
		// Any start call after this fails, because the pool rejects new tasks once shut down.
		executor.shutdown();
	}
}
