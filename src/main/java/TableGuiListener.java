/*
 * Routes clicks on TableGui's six buttons to its actions by comparing the event source with each
 * button by index. The index order must match the array that TableGui.init builds.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TableGuiListener implements ActionListener 
{
  private TableGui tGui;

  public void actionPerformed(ActionEvent evt) {
   
    Object source = evt.getSource();
   
    if (source == tGui.getOpButton(0)) {
      tGui.showInfo();
    }
    else if (source == tGui.getOpButton(1)) {
      tGui.checkAndRunData();
      // After computing, the main card is shown so the new output text is in view.
      tGui.switchCardPanel(tGui.mainPanelView);
    }
    else if (source == tGui.getOpButton(2)) {
      tGui.switchCardPanel(tGui.viewPanelView);
    }
    else if (source == tGui.getOpButton(3)) {
      tGui.switchCardPanel(tGui.helpPanelView);
    }
    else if (source == tGui.getOpButton(4)) {
      tGui.saveToFile();
    }
    else if (source == tGui.getOpButton(5)) {
      tGui.getFromFile();
    }
  }
  
  public TableGuiListener(TableGui tbg) {
    tGui = tbg;
  }
    

}
