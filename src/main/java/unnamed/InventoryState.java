/*
 * Tracks one inventory mode's eight slot ids and writes per-item counts from every registered
 * state. refresh loads the slots from the lookup entries keyed "0" to "7" and flags this state.
 * recount marks each filled slot that has a type-3 item. applyAll then sets each item's count from
 * the modes of the states that hold its slot.
 */
package unnamed;

public final class InventoryState {
	public byte mode = -1;
	public byte flag;
	public short[] slots; /* slot ids */

	public final void refresh(byte mode) {
		this.mode = mode;

		// slots always has length 8, and -1 marks a key with no lookup entry.
		slots = new short[8];

		ItemData p;
		for (int i = 0; i < slots.length; i++) {
			if ((p = (ItemData) PointIndex.lookup.map.get(i + "")) != null)
				slots[i] = p.slotId;
			else
				slots[i] = -1;
		}

		// Every registered state is cleared before this one is flagged.
		for (int i = 0; i < ItemRegistry.states.size(); i++)
			((InventoryState) ItemRegistry.states.elementAt(i)).flag = 0;
		this.flag = 1;

		PlayerInfo.addInfoPlayerNormal(Labels.names[mode] + Labels.suffix, Notes.text);
	}

	public final void recount() {
		boolean found;
		for (int i = 0; i < slots.length; i++)
			if (slots[i] >= 0) {
				found = false;
				// found stops the scan at the first type-3 match, so each slot is marked once.
				for (int j = 0; j < ItemRegistry.points.size() && !found; j++) {
					ItemData p = (ItemData) ItemRegistry.points.elementAt(j);
					if (p.type == 3 && p.slotId == slots[i]) {
						DialogManager.getInstance().markSlot(slots[i], (byte) 3);
						found = true;
					}
				}
			}
		this.flag = 1;

		PlayerInfo.addInfoPlayerNormal(Labels.names[mode] + Labels.recountSuffix, Notes.text);
	}

	public static void applyAll(boolean actor) {
		// Skipped only when no states exist and actor is false; with actor true, counts are just
		// reset to -1.
		if (!(ItemRegistry.states.size() == 0 && !actor)) {
			ItemData p;
			for (int i = 0; i < ItemRegistry.points.size(); i++) {
				p = (ItemData) ItemRegistry.points.elementAt(i);
				p.count = -1;
				if (!actor) {
					if (p.type == 3)
						for (int k = 0; k < ItemRegistry.states.size(); k++) {
							InventoryState inv = ((InventoryState) ItemRegistry.states.elementAt(k));
							for (int j = 0; j < inv.slots.length; j++)
								if (p.slotId == inv.slots[j]) {
									// The first match takes that state's mode and any later match
									// gives 2, so modes 0 then 1 give 0, then 2.
									if (p.count == -1)
										p.count = inv.mode;
									else
										p.count = 2;
								}
						}
				}

			}
			// The same pass runs on the lookup entries for keys "0" to "7".
			for (int i = 0; i < 8; i++) {
				if ((p = (ItemData) PointIndex.lookup.map.get(i + "")) != null) {
					p.count = -1;
					if (!actor) {
						if (p.type == 3)
							for (int k = 0; k < ItemRegistry.states.size(); k++) {
								InventoryState inv = ((InventoryState) ItemRegistry.states.elementAt(k));
								for (int j = 0; j < inv.slots.length; j++)
									if (p.slotId == inv.slots[j]) {
										if (p.count == -1)
											p.count = inv.mode;
										else
											p.count = 2;
									}
							}
					}
				}
			}
		}
	}
}
