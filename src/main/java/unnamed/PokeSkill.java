/*
 * Builds a skill effect whose constructor runs create_Effect at once; only commandId 195 sets it
 * up by finding an image entry, positioning the effect against its owner, and filling a speed
 * table.
 */
package unnamed;

public final class PokeSkill extends Effect {
		private byte skillMode = 0;
		private int[] speedTable;
		private short origin = 0;

		public PokeSkill(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
			this.commandId = commandId;
			this.skillMode = skillMode;
			this.x = x;
			this.y = y;
			this.state = state;
			this.owner = owner;
			create_Effect();
		}

		@Override
		public final void create_Effect() {
			if (commandId == 195) create_event_poke();
		}


		

		private void create_event_poke() {
			ItemData point = null;
			int n = PokeData.points.size();
			// Stops at the first entry whose slotType equals origin; point remains null only when
			// the list is empty.
			for (int i = 0; i < n && ((point = (ItemData)PokeData.points.elementAt(i)).slotType != origin); ++i) { }
			if (point == null) return;
			wait = 8;
			cooldown = 40;
			y = owner.width - owner.height / 2 + 6;
			frameAngle = this.skillMode % 10;
			owner.yOffset = 33;
			

			frameSheet = new FrameSheet(point.getImage(),origin,1);

			// The branch picks state, owner speed and a 10-pixel x shift, applied before dx is
			// computed.
			if (owner.size < owner.capacity) {
				state = 0;
				owner.speed = 0;
				x -= 10;
			} else {
				state = 2;
				owner.speed = 2;
				x += 10;
			}
			
			int dx = (owner.size - x);
			int dy = (owner.width - 10 - y);
			create_Speed(dx,dy,null);
			
			// Keeps the array at least one long so speedTable[0] exists.
			if (cooldown <= 0) cooldown = 1;//不允许为0
			speedTable = new int[cooldown];
			// With cooldown 40, mid is 20, so values climb 3, 6, … to 63 at index 20, then drop to
			// 6 at index 39.
			speedTable[0] = 3;
			
			// speed rises by 3 up to the middle, then falls by 3, never below 0
			int mid = cooldown/2;
			for (int i=1;i<speedTable.length;i++) {
				int speed = 0;
				if (i <= mid) {
					speed = speedTable[i-1];
					speed += 3;
				} else {
					speed = speedTable[i-1];
					speed -= 3;
					if (speed < 0) speed = 0;
				}
				
				speedTable[i] = speed;
			}
		}

	}
