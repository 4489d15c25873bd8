/*
 * Shows messages as wrapped text rows in a scrollable list, grouping each message's rows under a
 * boxed title row and following them with a row that shows the message's age. addMessage turns a
 * message into rows in the inherited items vector. paint draws only a window of rows around the
 * scroller offset, and update and updatePointer advance the scroller and the optional scroll
 * panel. Key presses move selectedIndex and make the scroller follow it before the base class sees
 * the keys.
 */
package unnamed;

public final class ScrollList
extends ListItem {
   private int firstVisible;
   private int lastVisible;

   public ScrollList(String name, byte type) {
      // The list type passed up is always 5, whatever type is given.
      super(name, (byte)5);
   }

   @Override
   public final void setBounds(int x, int y, int width, int height, int padding, int rowHeight) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.padding = padding;
      this.rowHeight = rowHeight;
      this.addEmptyRows(0, (byte)0);
   }

   @Override
   public final void scrollToTop() {
      // Offset and target are both zeroed, so the scroller has nothing to animate back to; ages
      // are refreshed so the top rows show current times.
      scroller.y = 0;
      scroller.scrollTarget = 0;
      selectedIndex = 0;
      this.refreshAges();
   }

   @Override
   public final void paint(Graphics g) {
      int row;
      ElapsedTime item;
      if(scrollPanel != null) {
         scrollPanel.paint(g);
      }

      // The clip widens by padding on each side and starts 2 pixels above y; its height shrinks by
      // the panel width when a scroll panel exists, otherwise it grows by padding.
      g.setClip(x - padding, y - 2, width + (padding << 1), height - (scrollPanel != null?scrollPanel.panelWidth:-padding) + 2);
      Graphics.saveTranslate();
      Graphics.beginClip();
      // After this shift, rows can be placed at y + row * ROW_STEP in list coordinates.
      g.translate(0, -scroller.y);
      // only rows around the current scroll position are drawn
      this.firstVisible = scroller.y / KeyState.ROW_STEP - 8;
      if(this.firstVisible < 0) {
         this.firstVisible = 0;
      }

      // With scroller.y at 20 rows, firstVisible is 12 and the loop runs to 22 + rowHeight; the
      // check below skips indices past the end of items.
      this.lastVisible = this.firstVisible + rowHeight + 10;

      for(row = this.firstVisible; row <= this.lastVisible; ++row) {
         if(row < items.size() && row >= 0) {
            item = (ElapsedTime)items.elementAt(row);
            // Only the first row of a group has count > 0 and draws the group's background
            // box.
            if(item.count > 0) {
               this.drawGroupBox(g, item.kind, (byte)-1, 0, item.count * KeyState.ROW_STEP - 3, y + row * KeyState.ROW_STEP, false);
               TextDrawer.FontBorderColor(g, item.name, x + padding + 2, y + row * KeyState.ROW_STEP + 1, 0, item.borderColor, 7);
            } else if(item.startMillis > -1L) {
               FontRenderer.font.drawString(g, item.formatted, x - padding + width, y + row * KeyState.ROW_STEP - 2, 1);
            } else {
               FontRenderer.shadowFont.drawString(g, item.name, x + padding + 2, y + row * KeyState.ROW_STEP, 0);
            }

            if(item.result.length() > 0) {
               FontRenderer.smallFont.drawString(g, item.result, x + width - padding, y + row * KeyState.ROW_STEP + 1, 1);
            }
         }
      }

      Graphics.restoreTranslate();
      Graphics.restoreCanvas();
   }

   @Override
   public final void update() {
      scroller.update();
      if(scrollPanel != null) {
         scrollPanel.update();
      }

      // Rows with a start time are refreshed only every 500 ticks.
      if(GameState.tick % 500 == 0) {
         this.refreshAges();
      }

   }

   private void refreshAges() {
      for(int i = 0; i < items.size(); ++i) {
         ElapsedTime item;
         // Only times above zero are reformatted, although paint draws any row with startMillis
         // above -1.
         if((item = (ElapsedTime)items.elementAt(i)).startMillis > 0L) {
            item.formatAge();
         }
      }

   }

   @Override
   public final void updatePointer() {
      scroller.update_Pos_UP_DOWN();
      if(scrollPanel != null) {
         scrollPanel.updatePointer();
      }

   }

   @Override
   public final void addMessage(short id, String text, String title, String sender, byte type, byte flag, short icon, long time) {
      // Empty text adds nothing, even if a title is given.
      if(text.length() > 0) {
         // The title line is joined to the front of the text before wrapping, so it becomes the
         // group's first row.
         text = title + "\n" + text;
         String[] lines = FontRenderer.fontUtil.splitFontArray(text, Screen.width - 12);
         ElapsedTime[] rows;
         // When makeRows returns null, no rows are added but the scroll range is still recomputed.
         if((rows = ListItem.makeRows(lines, (byte)0)) != null) {
            for(int i = 0; i < rows.length; ++i) {
               if(i == 0) {
                  // count is set one above the wrapped line count to cover the time row
                  // appended after the group, so 3 lines give count 4 and a box 4 * ROW_STEP -
                  // 3 pixels tall.
                  rows[0].count = (byte)(rows.length + 1);
                  rows[0].kind = type;
               }

               items.addElement(rows[i]);
            }

            ElapsedTime age;
            (age = new ElapsedTime("", (byte)0)).startMillis = time;
            age.formatAge();
            items.addElement(age);
         }

         this.updateScrollRange();
         if(extraRows > 0) {
            this.addEmptyRows(lines.length, (byte)1);
         }
      }

   }

   @Override
   public final void handleKeyPress() {
      int previous = selectedIndex;
      if(KeyState.keyHold[2]) {
         KeyState.clearKeyHold(2);
         // Each hold flag is cleared, so one press moves the selection by one row.
         if(selectedIndex > 0) {
            --selectedIndex;
         }
      } else if(KeyState.keyHold[8]) {
         KeyState.clearKeyHold(8);
         if(selectedIndex < items.size() - 1) {
            ++selectedIndex;
         }
      }

      if(previous != selectedIndex) {
         int target;
         // With ROW_STEP 20 and pageSize 100, moving to index 6 gives target 120, so selectedIndex
         // becomes 100 / 20 + 1 = 6 while the scroller still goes to 120.
         if((target = selectedIndex * KeyState.ROW_STEP) > scroller.pageSize) {
            selectedIndex = scroller.pageSize / KeyState.ROW_STEP + 1;
         }

         scroller.scrollTo(target);
      }

      super.handleKeyPress();
   }
}
