/*
 * Builds a Swing panel where rows of typed input fields are edited, passed to a TableCf for
 * computation, and the results shown as text and as plots. init lays out a title and IDF bar, a
 * card panel holding the input-plus-output, view and help cards, and six buttons whose clicks
 * TableGuiListener routes back to the public methods here. checkAndRunData gathers the rows into a
 * vector, runs it, and then rebuilds the plot list through setView. getFromFile fills the rows
 * from a file and then takes the same path. The host component and jar location must be set before
 * init, and the constructor does this.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class TableGui 
{
  private JLabel[] label;
  private JLabel titleLabel;
  private JTextField titleField;
  private JTextField idfField;
  private TextView outputView;
  private boolean appletVersion;
  private ButtonGroup bgroup;
  /**
   * Indexed by the listener: 0 info, 1 compute, 2 view/input toggle, 3 help toggle, 4 save, 5
   * load. The order set in init must match.
   */
  private JButton opButton[];
  /**
   * Starting path for the file dialogs. It is set from the init file, then replaced by the full
   * path of each file saved or loaded.
   */
  private String fileDir;
  private JLabel fileLabel;
  private JLabel idfLabel;
  private JPanel displayPanel;
  private BorderLayout borderLayout;
  private Component hostComponent;
  private CardLayout cardLayout;
  private JPanel cardPanel;
  /**
   * Holds whichever of the three view constants is showing. switchCardPanel reads it to turn a
   * second press of view or help into a return to the main card.
   */
  private int cardInView;
  public static final int mainPanelView = 0;
  public static final int viewPanelView = 1;
  public static final int helpPanelView = 2;
  private HtmlView helpPanel;
  private String helpUrl;
  private String location;
  /**
   * Rows currently in the input list, each a LineGui. The vector is handed to the InputList in
   * init and read back by checkAndRunData.
   */
  private Vector lineGuiVector;
  /**
   * Alternating entries: a short type name followed by its prototype LineGui, given to the input
   * list for offering new rows.
   */
  private Vector lineGuiTypesList;
  private InputList lineGuiInputList;
  private InputList plotList;
  /**
   * Each labels array names the columns of one row type, with the type name first. The widths
   * array after it has one entry per label.
   */
  private String[] labelsQcia = {"Qcia","A(acres)","C","+CA#","+CA#","tc(min)","I(in/hr)"};
  private int[] widthsQcia = {10,4,3,4,4,3,4};

  private String[] labelsQscs = {"Qscs","A(acres)","CN","+CNA#","tc(hrs)","P"};
  private int[] widthsQscs = {10,4,3,5,3,3};

  private String[] labelsCurb = {"Curb","Qb#(cfs)","Q#(cfs)","S","n","W(ft)","Sw","Sx","lw(ft)"};
  private int[] widthsCurb = {10,4,4,4,4,3,4,4,4};

  private String[] labelsInletOnGrade = {"InletOnGrade","Curb#","L(ft)","loc.depr.(in)"};
  private int[] widthsInletOnGrade = {10,3,4,3};

  private String[] labelsInletInSump = {"InletInSump","Curb#","Curb#","L(ft)","loc.depr.(in)","h(in)","ang(deg)"};
  private int[] widthsInletInSump = {10,3,3,4,3,3,3};

  private String[] labelsPipe = {"Pipe","Q#(cfs)","D(in)","dy(in)","InvIn(ft)","InvOut(ft)","L(ft)","S","n"};
  private int[] widthsPipe = {10,4,3,3,4,4,3,4,4};

  private String[] labelsChannel = {"Channel","Q#(cfs)","D(ft)","nLft","nRt","b(ft)","S","n"};
  private int[] widthsChannel = {10,4,3,3,3,3,4,4};

  private String[] labelsCulvert = {"Culvert","Q#(cfs)","D(in)","h(in)","InvIn(ft)","InvOut(ft)","L(ft)","S","n","Ke","tw(ft)","eq"};
  private int[] widthsCulvert = {10,4,3,3,4,4,3,4,4,3,3,3};

  private TableCf tableCf;
  // The animations of the plots in view; they end when those plots are replaced.
  private ThreadGroup animations = new ThreadGroup("animations");
  
  public void setDisplay(JPanel display) {
    displayPanel = display;
  }
  
  public JPanel getDisplay() {
    return displayPanel;
  }
  
  public void setHostComponent(Component hcomponent) {
    hostComponent = hcomponent;
  }
  
  public Component getHostComponent() {
    return hostComponent;
  }
  
  public void setFileLabel(String fileName) {
    fileLabel.setText(fileName);
  }
  
  public void setAppletVersion(boolean isAppletVersion) {
    appletVersion = isAppletVersion;
  }
  
  public boolean getAppletVersion() {
    return appletVersion;
  }
  
  public void setHelpUrl(String url) {
    helpUrl = url;
  }
  
  public JButton getOpButton(int idx) {
    return opButton[idx];
  }
  
  public void setLocation(String locationStr) {
    location = locationStr;
  }
  
  public String getLocation() {
    return location;
  }
  
  /**
   * Shown in the file label until a file is saved or loaded.
   */
  public String getDefaultFileName() {
    return "ChannelTable.txt";
  }
  
  public ImageIcon getLogo() {
    // With location "file:" this gives jar:file:ChannelFlow.jar!/grayiconlogo.gif.
    String path = "jar:"+getLocation()+"ChannelFlow.jar!/grayiconlogo.gif";
    URL logoUrl = null;
    try {
      logoUrl = new URL(path);
      return new ImageIcon(logoUrl);
    }
    catch (Exception mue) {
      return null;
    }
  }
  
  public void showInfo() {
    // The dialog has no parent, so it is not tied to the application window.
    JOptionPane.showMessageDialog(
        null, 
        "ChannelFlow\nby Alex Sample\n\nThis program is shareware.  If you make use of it\n"
        +"please send $15 to ChannelFlow author, 100 Example Lane\nSpringfield, ST 00000.  (If you "
        +"work with me or submit plans\nto Example County, please disregard.)\n\n"
        +"No guarantee is expressed or implied\nfor the accuracy of this program or\n"
        +"any computations or results.\n",
        "Information",
        JOptionPane.INFORMATION_MESSAGE);
  }

  public void init() {
    
    // Five primary shades for the custom theme. They only take effect when the Metal look and feel
    // is active below.
    MyTheme theme=new MyTheme();
    theme.setPrimary0(26, 57, 111);
    theme.setPrimary1(76, 107, 161);
    theme.setPrimary2(106, 137, 191);
    theme.setPrimary3(146, 177, 231);
    theme.setPrimary4(186, 217, 254);
    theme.setMyColors();

    // Themes are swapped only when Metal is already in use. Any other look and feel is left alone,
    // and a failure to reinstall is ignored.
    if (UIManager.getLookAndFeel().getName().equals("Metal")) {
      MetalLookAndFeel metal = new MetalLookAndFeel();
      MetalLookAndFeel.setCurrentTheme(theme);
      // Metal reads its colours from the theme when it is installed.
      try {
        UIManager.setLookAndFeel(metal);
      }
      catch (Exception e) {
      }
    }

    tableCf = new TableCf();
    borderLayout = new BorderLayout();
    displayPanel = new JPanel(borderLayout);
    
    titleLabel = new JLabel("Project: ");
    titleField = new JTextField("_");
    titleField.setColumns(25);

    idfLabel = new JLabel("IDF file or const: ");
    idfField = new JTextField("a2");
    idfField.setColumns(20);
    
    JPanel northPanel = new JPanel();
    northPanel.add(titleLabel);
    northPanel.add(titleField);
    northPanel.add(idfLabel);
    northPanel.add(idfField);
    displayPanel.add("North",northPanel);
    
    int buttonLength = 6;
    opButton = new JButton[buttonLength];
    opButton[0] = new JButton(getLogo());
    opButton[1] = new JButton("compute");
    opButton[2] = new JButton("view");
    opButton[3] = new JButton("help");
    opButton[4] = new JButton("save file");
    opButton[5] = new JButton("get file");
    bgroup = new ButtonGroup();
    for (int i=0; i< buttonLength; i++) {
      bgroup.add(opButton[i]);
    }
    
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    // One GridBagConstraints is reused for every cell. setConstraints stores a copy, so changing
    // gbc afterwards does not affect components already placed.
    gbc.weighty = 1;
    gbc.weightx = 1;
    gbc.insets = new Insets(0,0,0,0);
    gbc.fill = GridBagConstraints.BOTH;
    JPanel southPanel = new JPanel(gb);

    fileLabel = new JLabel(getDefaultFileName());
    JLabel jln = new JLabel("File: ");

    gbc.gridy = 0;
    gbc.gridheight = 1;
    gb.setConstraints(jln, gbc);
    southPanel.add(jln);

    // REMAINDER makes the file name take the rest of row 0 after the "File: " label.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gb.setConstraints(fileLabel, gbc);
    southPanel.add(fileLabel);

    // Row 1 gets the six buttons, one cell each. Equal weights and BOTH fill give them equal
    // shares of the width.
    gbc.gridwidth = 1;
    gbc.gridy = 1;
    for (int i=0; i< buttonLength; i++) {
      gb.setConstraints(opButton[i], gbc);
      southPanel.add(opButton[i]);
    }
    
    displayPanel.add("South",southPanel);
    
    // Two equal rows: the input list on top and the text output below.
    JPanel centerPanel = new JPanel(new GridLayout(2,1));

    lineGuiVector = new Vector();
    lineGuiTypesList = new Vector();
    // The default strings given to each prototype have one entry per label, matching its widths
    // array.
    lineGuiTypesList.add("Qcia"); LineGui lguiQcia = new LineGui(labelsQcia,new String[] {"qc","0.5","0.9","0","0","0","4.0"},widthsQcia); 
                              lineGuiTypesList.add(lguiQcia);
    lineGuiTypesList.add("Qscs"); LineGui lguiQscs = new LineGui(labelsQscs,new String[] {"qs","0.5","90","0","0.2","6.0"},widthsQscs);
                              lineGuiTypesList.add(lguiQscs);
    // The input list starts with a single row, taken from the Qcia prototype's getCopy.
    lineGuiVector.add(lguiQcia.getCopy());
    lineGuiTypesList.add("Curb"); LineGui lguiCurb = new LineGui(labelsCurb,new String[] {"c","0","qc","0.05","0.013","2","0.08333","0.02083","12"},widthsCurb); 
                              lineGuiTypesList.add(lguiCurb);
    lineGuiTypesList.add("OnGrade"); LineGui lguiInletOnGrade = new LineGui(labelsInletOnGrade,new String[] {"og","c","2.5","2"},widthsInletOnGrade); 
                              lineGuiTypesList.add(lguiInletOnGrade);
    lineGuiTypesList.add("InSump"); LineGui lguiInletInSump = new LineGui(labelsInletInSump,new String[] {"is","c","c","2.5","2","5.5","45"},widthsInletInSump); 
                              lineGuiTypesList.add(lguiInletInSump);
    lineGuiTypesList.add("Pipe"); LineGui lguiPipe = new LineGui(labelsPipe,new String[] {"p","qc","15","0","0","0","0","0.01","0.01"},widthsPipe);
                              lineGuiTypesList.add(lguiPipe);
    lineGuiTypesList.add("Chan"); LineGui lguiChannel = new LineGui(labelsChannel,new String[] {"ch","qc","1.5","2","3","0","0.01","0.03"},widthsChannel);
                              lineGuiTypesList.add(lguiChannel);
    lineGuiTypesList.add("Culv"); LineGui lguiCulvert = new LineGui(labelsCulvert,new String[] {"cu","qc","15","0","0","0","0","0.01","0.025","0.5","0","5"},widthsCulvert);
                              lineGuiTypesList.add(lguiCulvert);
    
    lineGuiInputList = new InputList("Input",lineGuiVector,getHostComponent(),lineGuiTypesList);
    centerPanel.add(lineGuiInputList.getInputPanel(),"input");
    
    outputView = new TextView("");
    outputView.setTextViewFontSize(9);
    centerPanel.add(outputView.getInputPanel());
    
    cardLayout = new CardLayout();
    cardPanel = new JPanel(cardLayout);
    cardPanel.add(centerPanel,"mainPanel");
    // CardLayout first shows the first card added, so cardInView starts at the main view to match
    // it.
    cardInView = mainPanelView;
    
    // The help page URL is built from the location in the same way as the logo URL.
    helpPanel = new HtmlView("jar:"+getLocation()+"ChannelFlow.jar!/Help_ChannelFlow.html");
    cardPanel.add(helpPanel.getInputPanel(),"helpPanel");
    
    // The view card starts empty; setView fills it after each computation.
    plotList = new InputList("View",new Vector(),getHostComponent(),false);
    cardPanel.add(plotList.getInputPanel(),"viewPanel");
    
    displayPanel.add("Center",cardPanel);
    
    // One listener serves all six buttons and tells them apart by the event source.
    TableGuiListener tlistener = new TableGuiListener(this);
    for (int i=0; i< buttonLength; i++) {
      opButton[i].addActionListener(tlistener);
    }

    findDefaultPath();    
  }
  
  public void switchCardPanel(int panel) {
    // Asking for view while view is showing becomes a request for the main card, so the view
    // button toggles.
    if ((panel == viewPanelView) && (cardInView == viewPanelView)) {
      panel = mainPanelView;
    }
    // In every case, the labels of buttons 2 and 3 name the card that pressing them would bring up
    // next.
    switch (panel) {
    case mainPanelView:
      cardLayout.show(cardPanel,"mainPanel");
      cardInView = mainPanelView;
      opButton[2].setText("view");
      opButton[3].setText("help");
      break;
    case viewPanelView:
      cardLayout.show(cardPanel,"viewPanel");
      cardInView = viewPanelView;
      opButton[2].setText("input");
      opButton[3].setText("help");
      break;
    case helpPanelView:
      if (cardInView == helpPanelView) {
        cardLayout.show(cardPanel,"mainPanel");
        cardInView = mainPanelView;
        opButton[2].setText("view");
        opButton[3].setText("help");
      }
      else {
        cardLayout.show(cardPanel,"helpPanel");
        cardInView = helpPanelView;
        opButton[2].setText("view");
        opButton[3].setText("input");
      }
      break;
    // Any other value changes neither the card nor the labels.
    default:
    }
  }
  
  public void setInputFields() {
    // Element 0 is the project title and element 1 the IDF entry. After that, each pair is a type
    // name and its String[] of field values, so a vector of size 6 yields two rows, read at i=2
    // and i=4.
    Vector inDataVector = tableCf.getDataVector();
    titleField.setText((String)inDataVector.get(0));
    idfField.setText((String)inDataVector.get(1));
    // Old rows are cleared first, so loading replaces the rows rather than appending to them.
    lineGuiInputList.clearList();
    int i = 2;
    while (i < inDataVector.size()) {
      String typeStr = (String)inDataVector.get(i);
      String[] theData = (String[])inDataVector.get(i+1); 
      if (typeStr.equals("Qcia")) {
        LineGui lgui = new LineGui(labelsQcia,theData,widthsQcia);
        lineGuiInputList.add(lgui);
      }
      else if (typeStr.equals("Qscs")) {
        LineGui lgui = new LineGui(labelsQscs,theData,widthsQscs);
        lineGuiInputList.add(lgui);
      }
      else if (typeStr.equals("Curb")) {
        LineGui lgui = new LineGui(labelsCurb,theData,widthsCurb);
        lineGuiInputList.add(lgui);
      }
      else if (typeStr.equals("InletOnGrade")) {
        LineGui lgui = new LineGui(labelsInletOnGrade,theData,widthsInletOnGrade);
        lineGuiInputList.add(lgui);
      }
      else if (typeStr.equals("InletInSump")) {
        LineGui lgui = new LineGui(labelsInletInSump,theData,widthsInletInSump);
        lineGuiInputList.add(lgui);
      }
      else if (typeStr.equals("Channel")) {
        LineGui lgui = new LineGui(labelsChannel,theData,widthsChannel);
        lineGuiInputList.add(lgui);
      }
      else if (typeStr.equals("Pipe")) {
        LineGui lgui = new LineGui(labelsPipe,theData,widthsPipe);
        lineGuiInputList.add(lgui);
      }
      else if (typeStr.equals("Culvert")) {
        LineGui lgui = new LineGui(labelsCulvert,theData,widthsCulvert);
        lineGuiInputList.add(lgui);
      }
      // A type name matched by no branch is stepped over without adding a row.
      i += 2;
    }
  }
  
  public void checkAndRunData() {
    // Builds the same layout that setInputFields reads: title, IDF entry, then a label and a data
    // array for each row, in list order.
    Vector inDataVector = new Vector();
    inDataVector.add(titleField.getText());
    inDataVector.add(idfField.getText());
    for (int i=0; i<lineGuiVector.size(); i++) {
      LineGui lgui = (LineGui)lineGuiVector.get(i);
      inDataVector.add(lgui.getLabel());
      inDataVector.add(lgui.getData());
    }
    try {
      tableCf.checkAndRunData(inDataVector);
    }
    catch (Exception e) {
      JOptionPane.showMessageDialog(
          null, 
          "error in table data\n"+e.getMessage(),
          "Result message",
          JOptionPane.INFORMATION_MESSAGE);
    }
    // Output text and plots are refreshed even when the run threw, using whatever results tableCf
    // then holds.
    outputView.setViewText(tableCf.getOutputVector());
    setView();
  }
  
  private void setView() {
    // Interrupting the group signals every animation thread started for the previous plots before
    // those plots are cleared.
    animations.interrupt();
    plotList.clearList(); //remove old plots
    Vector items = tableCf.getItemVector();
    Object itemObj;
    
    //get max values for drawing window size
    double qciaMaxX = 0;
    double pipeMaxY = 0;
    double chanMaxX = 0;
    double curbMaxX = 0;
    double thisItemD = 0;
    // The first pass finds shared scales so plots of one kind are drawn to the same size. Qcia and
    // Qscs share the largest area, pipes use the largest of D and dy, and channels use the largest
    // base plus both side widths.
    for (int i=0; i<items.size(); i++) {
      itemObj = items.get(i);
      // Types are matched by exact runtime class name, so a subclass matches no branch and is
      // skipped.
      if (itemObj.getClass().getName().equals("Qcia")) { 
        thisItemD = ((Qcia)itemObj).getArea();
        if (thisItemD > qciaMaxX) {
          qciaMaxX = thisItemD;
        }
      }
      else if (itemObj.getClass().getName().equals("Qscs")) {
        thisItemD = ((Qscs)itemObj).getArea();
        if (thisItemD > qciaMaxX) {
          qciaMaxX = thisItemD;
        }
      }
      else if (itemObj.getClass().getName().equals("Pipe")) {
        thisItemD = ((Pipe)itemObj).getD();
        // For example, a pipe with D 15 and dy 18 contributes 18 to the pipe scale.
        if (((Pipe)itemObj).getDy() > thisItemD) {
          thisItemD = ((Pipe)itemObj).getDy();
        }
        if (thisItemD > pipeMaxY) {
          pipeMaxY = thisItemD;
        }
      }
      else if (itemObj.getClass().getName().equals("Trap")) {
        // For example, base 3, left width 2 and right width 3 give a channel width of 8.
        thisItemD = ((Trap)itemObj).getBase()
                    + ((Trap)itemObj).getLeftWidth()
                    + ((Trap)itemObj).getRightWidth();
        if (thisItemD > chanMaxX) {
          chanMaxX = thisItemD;
        }
      }
    }

    //run plot list
    for (int i=0; i<items.size(); i++) {
      // The second pass adds one plot per item, in item order. Curb, InletInSump, Trap and Pipe
      // plots whose warning string is exactly " !" are also started as threads in the animations
      // group.
      itemObj = items.get(i);
      if (itemObj.getClass().getName().equals("Qcia")) { 
        plotList.add(new QciaPlot(getHostComponent(),(Qcia)itemObj,qciaMaxX));
      }
      else if (itemObj.getClass().getName().equals("Qscs")) {
        plotList.add(new QscsPlot(getHostComponent(),(Qscs)itemObj,qciaMaxX));
      }
      else if (itemObj.getClass().getName().equals("Curb")) {
        Curb item = (Curb)itemObj;
        CurbPlot cs = new CurbPlot(getHostComponent(),item);
        if (item.getWarningStr().equals(" !")) {
          (new Thread(animations,cs)).start();
        }
        plotList.add(cs);
      }
      else if (itemObj.getClass().getName().equals("InletOnGrade")) {
        plotList.add(new InletOnGradePlot(getHostComponent(),(InletOnGrade)itemObj));
      }
      else if (itemObj.getClass().getName().equals("InletInSump")) {
        InletInSump item = (InletInSump)itemObj;
        InletInSumpPlot ss = new InletInSumpPlot(getHostComponent(),item);
        if (item.getWarningStr().equals(" !")) {
          (new Thread(animations,ss)).start();
        }
        plotList.add(ss);
      }
      else if (itemObj.getClass().getName().equals("Trap")) {
        Trap item = (Trap)itemObj;
        TrapPlot cs = new TrapPlot(getHostComponent(),item,chanMaxX);
        if (item.getWarningStr().equals(" !")) {
          (new Thread(animations,cs)).start();
        }
        plotList.add(cs);
      }
      else if (itemObj.getClass().getName().equals("Pipe")) {
        Pipe item = (Pipe)itemObj;
        PipePlot cs = new PipePlot(getHostComponent(),item,pipeMaxY);
        if (item.getWarningStr().equals(" !")) {
          (new Thread(animations,cs)).start();
        }
        plotList.add(cs);
      }
      else if (itemObj.getClass().getName().equals("Culvert")) {
        plotList.add(new CulvertPlot(getHostComponent(),(Culvert)itemObj));
      }
    }
    
  }
  
  public void saveToFile() {
    // The applet build only reports that file operations are unavailable.
    if (appletVersion) {
      JOptionPane.showMessageDialog(
          null, 
          "File operations are not available in the applet version",
          "message",
          JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      try {
        File oFD = FileGui.saveDialog(getHostComponent(),fileDir,".txt");
        // A null file from the dialog means nothing is written, and the label and path stay
        // unchanged.
        if (oFD != null) {
          TextFile oTF = new TextFile(oFD);
          oTF.openForWriting();
          try {
            oTF.write(tableCf.getOutputVector());
          }
          finally {
            oTF.close();
          }
          String fName = oTF.getTextF().getName();
          // fileDir takes the file's full path, so the next dialog starts at this file.
          fileDir = oTF.getTextF().getPath();
          setFileLabel(fName);
        }
      }
      catch (Exception e) {
        JOptionPane.showMessageDialog(
            null, 
            e.getMessage(),
            "Result message",
            JOptionPane.INFORMATION_MESSAGE);
      }
    }  
  }
  
  public void getFromFile() {
    if (appletVersion) {
      JOptionPane.showMessageDialog(
          null, 
          "File operations are not available in the applet version",
          "message",
          JOptionPane.INFORMATION_MESSAGE);
    }
    else {
      try {
        File iFD = FileGui.openDialog(getHostComponent(),fileDir,".txt");
        if (iFD != null) {
          TextFile iTF = new TextFile(iFD);
          iTF.openForReading();
          try {
            tableCf.read(iTF);
          }
          finally {
            iTF.close();
          }
          String fName = iTF.getTextF().getName();
          fileDir = iTF.getTextF().getPath();
          setFileLabel(fName);
          // Order matters: the rows are refilled from the read data first, because checkAndRunData
          // gathers its input from those rows.
          setInputFields();
          checkAndRunData();
          getHostComponent().repaint();
        }
      }
      catch (Exception e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(
            null, 
            "read error\n"+e.getMessage(),
            "Result message",
            JOptionPane.INFORMATION_MESSAGE);
      }
    }  
  }
  
private void findDefaultPath() {
  // The path stays a single backslash if the init file cannot be opened or read. Otherwise the
  // file's first line becomes the start path.
  String path = "\\";
  try {
    TextFile initFile = new TextFile("ChannelInitFile.txt");
    initFile.openForReading();
    path = initFile.readln();
    initFile.close();
    initFile = null;
  }
  catch (Exception e) {
  }
  fileDir = path;
}

  public TableGui(Component hostComponent,boolean isAppletVersion,String location) {
    //location is the prefix for jar resources, e.g. "file:"
    setAppletVersion(isAppletVersion);
    // Host and location are set before init, since init builds the logo and help URLs from the
    // location and gives the host to both lists.
    setHostComponent(hostComponent);
    findDefaultPath();
    setLocation(location);
    init();
  }  

  public static void main(String[] args) {
    JFrame jfa = new JFrame();
    jfa.setTitle("Channel Flow (Version of May 2005)");
    // The frame's own close action does nothing, so closing is left to the WindowListener added
    // after the frame is shown.
    jfa.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    Container contentPane = jfa.getContentPane();
    Dimension winSize = jfa.getToolkit().getScreenSize();
    // The frame is placed and sized as fractions of the screen. On a 1400 by 800 screen this gives
    // x 50, y 50, width 1333 and height 695.
    jfa.setBounds((int)(winSize.width/28.),(int)(winSize.height/16.),(int)(winSize.width/1.05),(int)(winSize.height/1.15));
    try {
      // If the icon cannot be loaded, the failure is ignored and the frame keeps its default icon.
      URL bURL = new URL("jar:file:ChannelFlow.jar!/ChannelFlowIcon.gif");
      ImageIcon icon = new ImageIcon(bURL,"ChannelFlow");
      jfa.setIconImage(icon.getImage());
    }
    catch (Exception e) {
    }
    // Standalone run with file operations enabled. The location "file:" makes resource URLs take
    // the same jar:file: form as the icon URL above.
    contentPane.add("Center",new TableGui(jfa,false,"file:").getDisplay());
    jfa.setVisible(true);
    jfa.addWindowListener(new WindowListener(jfa));
  }

}
