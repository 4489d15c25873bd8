/*
 * Screen that, when shown, clears pending key input, ends any open engine dialog, becomes
 * GameEngine's current tab, resets its soft-key click positions and sets two engine fields to 2;
 * static helpers read or write the type flag of whichever of the three engine tabs is current.
 */
package unnamed;

public class TabDialog extends FrameRenderer 
{
	public static TabSelector tabSelector;
	
	public static TabSelector subTabSelector;
	public TabDialog parentTab;

	public         void AA(int _select) { }
	@Override
	public    void update() { }
	public     void setxyPlus12() 
	{
		GameEngine.phuongThucHanhDong=2;
		GameEngine.nBangIndex=2;
	}
	/**
	 * Writes m_TypeTab only on the engine tab that is current; if the current tab matches none of
	 * the three, nothing changes.
	 */
	public static void setTypeTab(byte type){
		if(GameEngine.currentTab
				==GameEngine.primaryTab){
			GameEngine.primaryTab.m_TypeTab=type;
		}
		if(GameEngine.secondaryTab
				==GameEngine.currentTab){
			GameEngine.secondaryTab.m_TypeTab=type;
		}
		if(GameEngine.currentTab
				==GameEngine.tertiaryTab){
			GameEngine.tertiaryTab.m_TypeTab=type;
		}
	}
	/**
	 * True only when the current tab is one of the three engine tabs and its m_TypeTab equals 1.
	 */
	public static boolean setCurTypetab(byte type){
		if(GameEngine.currentTab
				==GameEngine.primaryTab
				&&GameEngine.primaryTab.m_TypeTab==1){
			return true;
		}
		if(GameEngine.currentTab
				==GameEngine.secondaryTab
				&&GameEngine.secondaryTab.m_TypeTab==1){
			return true;
		}
		if(GameEngine.currentTab
				==GameEngine.tertiaryTab
				&&GameEngine.tertiaryTab.m_TypeTab==1){
			return true;
		}
		return false;
	}
	// Resets the click position of every soft-key command that is present
	public final void CheckClickCmd(){
		if(leftCmd != null)
			leftCmd.posClickCmd=0;	
		if(centerCmd != null)
			centerCmd.posClickCmd=0;
		if(rightCmd != null)
			rightCmd.posClickCmd=0;
	}
	public void Show()
	{
		GameEngine.clearKeyPressed();
		GameEngine.pointerPressed = false;
		GameEngine.end_Dialog();
		GameEngine.currentTab = this;
		CheckClickCmd();
		setxyPlus12();
	}
	public void Show(TabDialog tab)
	{
		if(tab!=null){
			// A null argument keeps any earlier parentTab rather than clearing it.
			parentTab=tab;
		}
		GameEngine.clearKeyPressed();
		GameEngine.currentTab = this;
		GameEngine.end_Dialog();
		CheckClickCmd();
		setxyPlus12();		
	}
	@Override
	public void paint(Graphics g) 
	{
		super.paint(g);
	}
}
