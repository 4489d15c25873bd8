package unnamed;

public final class ScrollList
extends ListItem {
   private int firstVisible;
   private int lastVisible;

   public ScrollList(String var1, byte var2) {
      // The byte argument is ignored; the type passed up is always 5.
      super(var1, (byte)5);
   }

   @Override
   public final void AA(int x, int y, int width, int height, int padding, int rowHeight) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.padding = padding;
      this.rowHeight = rowHeight;
      this.AA(0, (byte)0);
   }

   @Override
   public final void AA() {
      super.scroller.y = 0;
      super.scroller.scrollTarget = 0;
      super.selectedIndex = 0;
      this.AF();
   }

   @Override
   public final void paint(Graphics var1) {
      int var2;
      int var3;
      int var4;
      int var5;
      int var6;
      int var7;
      int var8;
      ElapsedTime var9;
      if(super.scrollPanel != null) {
         super.scrollPanel.paint(var1);
      }

      var1.setClip_(super.x - super.padding, super.y - 2, super.width + (super.padding << 1), super.height - (super.scrollPanel != null?super.scrollPanel.panelWidth:-super.padding) + 2);
      Graphics.AC();
      var2 = super.x;
      var3 = super.padding;
      var4 = super.y;
      var5 = super.width;
      var6 = super.padding;
      var7 = super.height;
      if(super.scrollPanel != null) {
         var8 = super.scrollPanel.panelWidth;
      } else {
         var8 = super.padding;
      }

      Graphics.AD();
      // Rows are placed at y + index * ROW_STEP, so the scroll offset is applied once here.
      var1.translate(0, -super.scroller.y);
      // only rows around the current scroll position are drawn
      this.firstVisible = super.scroller.y / KeyState.ROW_STEP - 8;
      if(this.firstVisible < 0) {
         this.firstVisible = 0;
      }

      // This may pass the end of items; the loop skips indexes out of range.
      this.lastVisible = this.firstVisible + super.rowHeight + 10;

      for(var8 = this.firstVisible; var8 <= this.lastVisible; ++var8) {
         if(var8 < super.items.size() && var8 >= 0) {
            var9 = (ElapsedTime)super.items.elementAt(var8);
            // Only the first row of a group has lineCount > 0 and draws the group's background
            // box.
            if(var9.count > 0) {
               this.AA(var1, var9.kind, (byte)-1, 0, var9.count * KeyState.ROW_STEP - 3, super.y + var8 * KeyState.ROW_STEP, false);
               TextDrawer.FontBorderColor(var1, var9.name, super.x + super.padding + 2, super.y + var8 * KeyState.ROW_STEP + 1, 0, var9.borderColor, 7);
            } else if(var9.startMillis > -1L) {
               FontRenderer.font.drawString(var1, var9.formatted, super.x - super.padding + super.width, super.y + var8 * KeyState.ROW_STEP - 2, 1);
            } else {
               FontRenderer.shadowFont.drawString(var1, var9.name, super.x + super.padding + 2, super.y + var8 * KeyState.ROW_STEP, 0);
            }

            if(var9.result.length() > 0) {
               FontRenderer.smallFont.drawString(var1, var9.result, super.x + super.width - super.padding, super.y + var8 * KeyState.ROW_STEP + 1, 1);
            }
         }
      }

      Graphics.AE();
      Graphics.restoreCanvas();
   }

   @Override
   public final void update() {
      super.scroller.update();
      if(super.scrollPanel != null) {
         super.scrollPanel.update();
      }

      // Rows with a positive delay are refreshed only every 500 ticks.
      if(GameState.tick % 500 == 0) {
         this.AF();
      }

   }

   private void AF() {
      for(int var1 = 0; var1 < super.items.size(); ++var1) {
         ElapsedTime var2;
         if((var2 = (ElapsedTime)super.items.elementAt(var1)).startMillis > 0L) {
            var2.AA();
         }
      }

   }

   @Override
   public final void updatePointer() {
      super.scroller.update_Pos_UP_DOWN();
      if(super.scrollPanel != null) {
         super.scrollPanel.updatePointer();
      }

   }

   @Override
   public final void AA(short var1, String var2, String var3, String var4, byte var5, byte var6, short var7, long var8) {
      if(var2.length() > 0) {
         // The var3 line is joined to the front of the text before wrapping, so it becomes the
         // group's first row.
         var2 = var3 + "\n" + var2;
         String[] var12 = FontRenderer.fontUtil.splitFontArray(var2, Screen.width - 12);
         ElapsedTime[] var13;
         if((var13 = ListItem.AA(var12, (byte)0)) != null) {
            for(int var10 = 0; var10 < var13.length; ++var10) {
               if(var10 == 0) {
                  // lineCount is set one above the wrapped line count to cover the delay row
                  // appended after the group, so 3 lines give lineCount 4 and a box 4 * ROW_STEP -
                  // 3 pixels tall.
                  var13[0].count = (byte)(var13.length + 1);
                  var13[0].kind = var5;
               }

               super.items.addElement(var13[var10]);
            }

            ElapsedTime var14;
            (var14 = new ElapsedTime("", (byte)0)).startMillis = var8;
            var14.AA();
            super.items.addElement(var14);
         }

         this.AG();
         if(super.extraRows > 0) {
            this.AA(var12.length, (byte)1);
         }
      }

   }

   @Override
   public final void handleKeyPress() {
      // The old index lets the scroller move only when the selection changes.
      int var1 = super.selectedIndex;
      if(KeyState.keyHold[2]) {
         KeyState.clearKeyHold(2);
         if(super.selectedIndex > 0) {
            --super.selectedIndex;
         }
      } else if(KeyState.keyHold[8]) {
         KeyState.clearKeyHold(8);
         if(super.selectedIndex < super.items.size() - 1) {
            ++super.selectedIndex;
         }
      }

      if(var1 != super.selectedIndex) {
         int var2;
         if((var2 = super.selectedIndex * KeyState.ROW_STEP) > super.scroller.pageSize) {
            super.selectedIndex = super.scroller.pageSize / KeyState.ROW_STEP + 1;
         }

         super.scroller.scrollTo(var2);
      }

      super.handleKeyPress();
   }
}
