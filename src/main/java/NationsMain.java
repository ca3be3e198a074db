/*
 * Builds a Swing window that loads a comma-separated file and shows its rows as a table limited to
 * chosen columns. The first button asks for a file with MySelectFile. readCsvFile parses it into
 * the header name list, a parallel flag list and one ListArrayStrings per data row. showCheckBox
 * then builds one checkbox per header name. The second button copies each checkbox state into the
 * flag list and rebuilds the table through ShowTable_forCSV_filtered. Because these lists are
 * shared state, a file must be read before the table is shown, and the checkboxes must be rebuilt
 * after every read.
 */
import com.opencsv.CSVReader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
public class NationsMain extends JFrame {
		
	JPanel Palnel_Button_Area;  // ボタンの領域
	JPanel Palnel_Information_Area; // csv ファイルの内容を表示するエリア

	/**
	 * Holds the label and the column checkboxes, stacked vertically; showCheckBox removes only the
	 * checkboxes, so the label stays on top.
	 */
	JPanel Palnel_Option_selection_Area;
	
	/**
	 * One listener is shared by both buttons; it tells them apart by action command.
	 */
	MyActionListner myActionListner;

	/**
	 * Sample grid with twelve cells per row, matching the twelve names in columns; it is shown by
	 * ShowTable2.
	 */
	Object[][] data2=  {
	        {"X", "1005weytesdgsdfasdfsdddddddddddddddddddddddfdあｄふぁ", true, "X", "100", true,"X", "100", true,"X", "100", true },
	        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
	        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
	        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
	        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
	        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
	        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
	        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
	        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true }
	    };

	/**
	 * Longer sample grid with the same twelve-cell rows, shown by ShowTable_test1; a few cells
	 * hold a long string instead of "X" or "100".
	 */
	Object[][] data= {
			 {"X", "1005weytesdgsdfasdfsdddddddddddddddddddddddfdあｄふぁ", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"1005weytesdgsdfasdfsdddddddddddddddddddddddfdあｄふぁ", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "100", true,"X", "100", true },
		        {"X", "100", true, "X", "100", true,"X", "1005weytesdgsdfasdfsdddddddddddddddddddddddfdあｄふぁ", true,"X", "100", true },
	    };
	
    /**
     * Header names for the sample grids: Column 0 to Column 2 repeated four times, one per cell of
     * each row.
     */
    String[] columns= {
            "Column 0",
            "Column 1",
            "Column 2",
            "Column 0",
            "Column 1",
            "Column 2",
            "Column 0",
            "Column 1",
            "Column 2",
            "Column 0",
            "Column 1",
            "Column 2"
        };
    
    /**
     * Path last chosen in the file dialog; it is set to null when the dialog is cancelled.
     */
    String CSVFileWithPath="";
    
    /**
     * Header cells of the file's first line, in file order; index i here matches index i in
     * List_checkboxes and List_checkboxes_is_checked.
     */
    public ArrayList<String> List_csv_item_names = new ArrayList<>();
    public ArrayList<JCheckBox> List_checkboxes = new ArrayList<>();
    /**
     * Column visibility flags, set to true for each header cell on read and overwritten from the
     * checkboxes when the table is redrawn.
     */
    public ArrayList<Boolean> List_checkboxes_is_checked = new ArrayList<>();
    
    /**
     * One entry per data line after the header, each keeping every cell of that line, so a row may
     * be shorter or longer than the header.
     */
    public ArrayList<ListArrayStrings> List_csv_item_all_lines = new ArrayList<>();

    /**
     * Starting the program only needs the constructor, which builds and shows the window.
     */
    public static void main(String args[]) {

      new NationsMain();
    }
    
  	/**
  	 * Builds a separate JFrame rather than using this object, places the buttons north, the
  	 * scrollable table area in the center and the scrollable checkbox column east, then shows the
  	 * frame.
  	 */
  	public NationsMain() { 
  		
  		JFrame mainFrame= new JFrame();
  		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  		mainFrame.setTitle("Nations 2019チーム スペシャルツール");
  		mainFrame.setBounds(10,10,800,800);
  		
  		myActionListner = new MyActionListner();
  		Palnel_Button_Area = new JPanel();
  		// With rows fixed at one, GridLayout lays the buttons side by side at equal widths.
  		Palnel_Button_Area.setLayout(new GridLayout(1,3));
  		Palnel_Button_Area.setBackground(Color.pink);
  		mainFrame.add(Palnel_Button_Area, BorderLayout.NORTH);
  		

  		//csv ファイルを読み込むボタンを作る
  		JButton ButtonShowInfo = new JButton("①CSVフィルを読み込み");
  		Palnel_Button_Area.add( ButtonShowInfo);
  		// These command strings must match the ones compared in MyActionListner.actionPerformed,
  		// or a click does nothing.
  		ButtonShowInfo.setActionCommand("readCsvFile");
  		ButtonShowInfo.setBackground(Color.pink);
  		ButtonShowInfo.addActionListener(myActionListner);
  		

  		JButton ButtonShowInfo2 = new JButton("③表示＆再表示");
  		ButtonShowInfo2.setBackground(new Color(250,7,7));
  		Palnel_Button_Area.add( ButtonShowInfo2);
  		ButtonShowInfo2.setActionCommand("ShowFilteredContent");
  		ButtonShowInfo2.addActionListener(myActionListner);
  		

  		Palnel_Information_Area = new JPanel();
  		Palnel_Information_Area.setLayout(new BorderLayout());
  		Palnel_Information_Area.setBackground(new Color(245,245,220));
  		
  		// The information panel sits in a scroll pane with both bars always shown, so a wide or
  		// long table can be scrolled.
  		JScrollPane scroll_info = new JScrollPane(Palnel_Information_Area); // create scroll pane
  		scroll_info.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
  		scroll_info.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
  		
  		mainFrame.add(scroll_info,BorderLayout.CENTER);

  		Palnel_Option_selection_Area= new JPanel();
  		Palnel_Option_selection_Area.setLayout(new BoxLayout(Palnel_Option_selection_Area, BoxLayout.Y_AXIS) );
   		
  		JScrollPane scroll = new JScrollPane(Palnel_Option_selection_Area); // create scroll pane
  		// The checkbox column scrolls vertically only; long header names get no horizontal bar.
  		scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
  		scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
  		
  		mainFrame.add(scroll,BorderLayout.EAST);

  		
		JLabel label= new JLabel("②表示項目(チェック)" );
  		Palnel_Option_selection_Area.add (label);

		// Made visible last, so the frame opens with all its panels already added.
		mainFrame.setVisible(true);

	}
  	
  	/**
  	 * Returns the absolute path of the chosen file, or null when the dialog is cancelled, closed
  	 * or fails; a null DefaultPath opens the chooser in the user's default directory.
  	 */
  	public String MySelectFile(String DefaultPath) {
  		JFileChooser filechooser = new JFileChooser(DefaultPath);
        int selected = filechooser.showOpenDialog(this);
        if (selected == JFileChooser.APPROVE_OPTION){
          File file = filechooser.getSelectedFile();
          return file.getAbsolutePath();
        }
      
      return null;
    }
  	
    /**
     * Shows the data sample grid under the columns names, then prints every stored CSV row to the
     * console with cells separated by spaces.
     */
    public void ShowTable_test1() {
    	     JTable table = new JTable(data, columns);
    	    
    	    // The table is not inside its own scroll pane, so its header must be placed in the
    	    // panel by hand to be visible.
    	    Palnel_Information_Area.add( table.getTableHeader(), BorderLayout.NORTH);
    	    Palnel_Information_Area.add(table);
    		

    		int rowHeight = table.getRowHeight();
    		// Adds ten pixels to the default row height.
    		table.setRowHeight(rowHeight + 10);
    	    
    	    // Needed because the panel is already on screen; without it the new components are not
    	    // laid out.
    	    Palnel_Information_Area.validate();
    	    
    	    System.out.print("Debug csv show\n");

    	    for (int i = 0; i < List_csv_item_all_lines.size(); i++) {
                for (int j = 0; j < List_csv_item_all_lines.get(i).List_csv_item_oneline.size(); j++) {
                    System.out.print(List_csv_item_all_lines.get(i).List_csv_item_oneline.get(j) +" "); 
                }
                System.out.print("\n");
            }
    	    
    }
    
    /**
     * Shows all stored rows with one column per header name and ignores the checkbox flags.
     */
    public void ShowTable_forCSV_orig() {
    	//first create new JtABLE
    	  JTable table = new JTable();
    	  Palnel_Information_Area.add( table.getTableHeader(), BorderLayout.NORTH);
		  Palnel_Information_Area.add(table);
		  
		  
    	  // A JTable built with no arguments has a DefaultTableModel, so this cast holds.
    	  DefaultTableModel model = (DefaultTableModel)table.getModel();
    	  
    	  System.out.print("Debug csv show\n");

      	  //将 csv fiel header を挿入する
    	  int table_column_length= List_csv_item_names.size();
    	  int table_row_length= List_csv_item_all_lines.size();
    	  
    	  System.out.println ("debug table_column_length="+table_column_length);

      	  // Sizing the model first creates the empty cells that setValueAt fills below.
      	  model.setColumnCount(table_column_length);
      	  model.setRowCount(table_row_length);
      	  
      		int rowHeight = table.getRowHeight();
    		table.setRowHeight(rowHeight + 10);
      	  
      	  for (int i=0; i<table_column_length ; i++) {
      		  // Header text is set on the column model, so the model's own column names stay at
      		  // their defaults.
      		  table.getColumnModel().getColumn(i).setHeaderValue( List_csv_item_names.get(i) );
      	  }
      	  // まずデータを入れる
      	  
      	for (int i=0; i<table_row_length ; i++) {
      		// 行の項目数でも止めるので、ヘッダーより短い行は残りのセルが空になる
      		for (int j=0; j<table_column_length && j<List_csv_item_all_lines.get(i).List_csv_item_oneline.size() ; j++) {
      			// A row with more cells than the header is cut to the header count; for example,
      			// five names and a seven-cell row show the first five cells.
      			table.setValueAt(List_csv_item_all_lines.get(i).List_csv_item_oneline.get(j), i, j);
 			}
      	}
      	
    	Palnel_Information_Area.validate();
  	    
    }

    /**
     * Works like ShowTable_forCSV_orig but shows only columns whose flag in
     * List_checkboxes_is_checked is true, so the flags must be updated from the checkboxes before
     * the call.
     */
    public void ShowTable_forCSV_filtered() {
    	//first create new JtABLE
    	  JTable table = new JTable();
    	  Palnel_Information_Area.add( table.getTableHeader(), BorderLayout.NORTH);
		  Palnel_Information_Area.add(table);
		  
		  
    	  DefaultTableModel model = (DefaultTableModel)table.getModel();
    	  
    	  System.out.print("Debug csv show\n");

      	  //将 csv fiel header を挿入する
    	  int table_column_length= 0;
    	  int table_row_length= List_csv_item_all_lines.size();
    	  
    	  // Counts the true flags to size the table; with every flag false the table has rows but
    	  // no columns.
    	  for (int i=0; i<this.List_checkboxes_is_checked.size(); i++) {
    		  if( this.List_checkboxes_is_checked.get(i)) table_column_length++;
    	  }
    	  
    	  System.out.println ("debug table columen filterd length="+table_column_length);

      	  model.setColumnCount(table_column_length);
      	  model.setRowCount(table_row_length);
      	  
      		int rowHeight = table.getRowHeight();
    		table.setRowHeight(rowHeight + 10);
      	  
    		// チェックされた項目だけを左から詰めて表示する
    		int column_index =0;
      	  for (int i=0; i<this.List_checkboxes_is_checked.size() ; i++) {
           		  
      		  if (this.List_checkboxes_is_checked.get(i)) {
          		  // Example: names A, B, C with flags true, false, true give two columns headed A
          		  // and C.
          		  table.getColumnModel().getColumn(column_index).setHeaderValue( List_csv_item_names.get(i) );
          		column_index++;
      		  }
      	  }
      	  // まずデータを入れる
      	  
      	for (int i=0; i<table_row_length ; i++) {
      		// Reset for each row so that the row's first visible cell lands in column 0.
      		column_index=0;
      		for (int j=0; j<this.List_checkboxes_is_checked.size() && j<List_csv_item_all_lines.get(i).List_csv_item_oneline.size() ; j++) {
      			if (this.List_checkboxes_is_checked.get(j)){
      				// Continuing the example, the row x, y, z puts x in column 0 and z in column
      				// 1; a row shorter than the flag list stops early and leaves its trailing
      				// columns empty.
      				table.setValueAt(List_csv_item_all_lines.get(i).List_csv_item_oneline.get(j), i, column_index);
      				column_index++;
      			}
 			}
      	}
      	
    	Palnel_Information_Area.validate();
  	    
    }
    /**
     * Shows the data2 sample grid under the columns names; like the other show methods, it adds to
     * the panel without clearing it first.
     */
    public void ShowTable2() {
    	//first create new JtABLE
    	  JTable table = new JTable(data2, columns);
    	  Palnel_Information_Area.add( table.getTableHeader(), BorderLayout.NORTH);
		  Palnel_Information_Area.add(table);
		  int rowHeight = table.getRowHeight();
		
		  table.setRowHeight(rowHeight + 10);

      	Palnel_Information_Area.validate();
  	    
    }
    
    /**
     * Every box starts selected, matching the true flags that readCsvFile stores, so the first
     * redraw shows all columns.
     */
    public void showCheckBox() { // csv ファイルの項目セットをチェックできるチェックボックスのリストを表示する
    	
    	// 前回のチェックボックスをパネルから外してからリストを空にする（ラベル②は残す）
    	for (JCheckBox chkBox_old : this.List_checkboxes) Palnel_Option_selection_Area.remove(chkBox_old);
    	this.List_checkboxes.clear(); 
    	for(int i=0; i<List_csv_item_names.size(); i++) {
    		System.out.println("get list"+List_csv_item_names.get(i));
    		JCheckBox chkBox_temp = new JCheckBox();
    		chkBox_temp.setText(List_csv_item_names.get(i));
    		 chkBox_temp.setSelected(true);

    		Palnel_Option_selection_Area.add (chkBox_temp);
    		List_checkboxes.add(chkBox_temp);
    	}
    	// revalidate and repaint are needed because the boxes change after the window is visible.
    	Palnel_Option_selection_Area.revalidate();
    	Palnel_Option_selection_Area.repaint();
    } 
    
	/**
	 * Returns false after an error dialog for a missing or unreadable file, an unsupported
	 * encoding, a line with fewer than two cells, a wrong first header cell or an I/O failure;
	 * returns true once every line is stored.
	 */
	public boolean readCsvFile(String FilenameWithPath) {
        File file = new File(FilenameWithPath);
        //check file exist
        if(file.exists() && file.canRead()) {
        	System.out.println("ファイルが存在します");
        }else {
        	System.out.println("ファイルが存在しません");
        	JOptionPane.showMessageDialog(new  JFrame(), 
                    "csv file="+FilenameWithPath+" is invalid","Dialog", 
                    JOptionPane.ERROR_MESSAGE);
        	return false; 
        }
        
        int line_index=0;

		// どの return でも例外でもファイルを閉じる
		try (FileInputStream fileItemcsvInput = new FileInputStream(FilenameWithPath)) {
           
            String fileEncodeResult=null;
            fileEncodeResult =CheckFileEncoder.CheckTextFile(FilenameWithPath);
            
            InputStreamReader inputStreamReaderOder;
            
            // The encoding name comes from CheckFileEncoder.CheckTextFile. Only UTF-8 and
            // SHIFT_JIS are accepted; anything else returns before the lists are cleared, so the
            // previous file's data is kept.
            if (fileEncodeResult.equals( "UTF-8")) {
            	inputStreamReaderOder = new InputStreamReader(fileItemcsvInput, "UTF-8");
            }else if (fileEncodeResult.equals( "SHIFT_JIS")){
            	inputStreamReaderOder = new InputStreamReader(fileItemcsvInput, "SJIS"); // Shift_JIS / SJIS
            }else {
            	JOptionPane.showMessageDialog(new  JFrame(), 
                        "楽天Orderファイル+"+FilenameWithPath+"  このファイルのEnCodingを確認してください\n, 測定したのEncodingは＝ "+fileEncodeResult,"Dialog", 
                        JOptionPane.ERROR_MESSAGE);
            	return false;
            }
           
            /// 读取文件之前，首先clear 以前读取的内容
            
            List_csv_item_names.clear();
            List_checkboxes_is_checked.clear() ;
            this.List_csv_item_all_lines.clear();
           
            // The opencsv reader uses a comma separator, double-quote quoting and no skipped
            // lines, so the header arrives as the first readNext result.
            CSVReader reader_order_csvfile = new CSVReader(inputStreamReaderOder, ',', '"', 0); // read comma delimited line 

            
            String[] csvInputFile_nextLine;
            while ((csvInputFile_nextLine = reader_order_csvfile.readNext()) != null) {
            	// A line of zero or one cell ends the read; because the lists were already
            	// cleared, only the lines before it stay stored.
            	if (csvInputFile_nextLine.length < 2) {					
					JOptionPane.showMessageDialog(new  JFrame(), 
			                "CSVの項目数:　"+(line_index+1)+"、3つ以上の項目を選んでください\n","Dialog", 
			                JOptionPane.ERROR_MESSAGE);
					return false;
					
				}
            	
            	if (line_index == 0) {
            		// The header must start with the literal status name; otherwise the read stops
            		// with no header stored.
            		if (!csvInputFile_nextLine[0].equals("ステータス")) {
            			JOptionPane.showMessageDialog(new  JFrame(), 
   			                "CSVファイル最初の項目は必ず　\"ステータス\" にしてください！、あなたの設定は："+csvInputFile_nextLine[0]+"\n","Dialog", 
   			                JOptionPane.ERROR_MESSAGE);
            			return false;
            		}
            		
            		for (int j=0; j<csvInputFile_nextLine.length; j++) {// first line csv file header line, 1st add all items to list List_csv_item_names
            		    this.List_csv_item_names.add(csvInputFile_nextLine[j]);
            		    this.List_checkboxes_is_checked.add(true);
            		    
                        System.out.print(csvInputFile_nextLine[j]+"\t");
            		}
            		System.out.print("\n");
            	}
            	
            	//showing on console（6項目以上の行だけ。2～5項目の行も読み込みは続ける）
            	if (csvInputFile_nextLine.length > 5) System.out.println(csvInputFile_nextLine[0]+" "+csvInputFile_nextLine[2]+" "
                        +csvInputFile_nextLine[3]+" "+csvInputFile_nextLine[4]+" "+csvInputFile_nextLine[5]);
                    // The header line at index 0 only fills the name list; each later line becomes
                    // one ListArrayStrings.
                    if(line_index >0) { 
                    	ListArrayStrings ListArrayStrings_obj  = new ListArrayStrings();
            			ListArrayStrings_obj.List_csv_item_oneline.clear();
                        for (int j=0; j<csvInputFile_nextLine.length; j++) {
                            if (j==0) {

                            	 // Only the first cell is rewritten. If its trimmed text is one of
                            	 // the codes 100 to 900 in steps of 100, it becomes the matching
                            	 // status label; for example, " 300 " trims to 300 and is
                            	 // replaced. Any other value, such as 1000, is kept untrimmed.
                            	 if (csvInputFile_nextLine[0].trim().equals("100")) {
                        			 csvInputFile_nextLine[0] = "注文確認待ち";
                                 }else if (csvInputFile_nextLine[0].trim().equals("200")) {
                                	 csvInputFile_nextLine[0] ="楽天処理中";
                                 }else if (csvInputFile_nextLine[0].trim().equals("300")) {
                                	 csvInputFile_nextLine[0] ="発送待ち";
                                 }else if (csvInputFile_nextLine[0].trim().equals("400")) {
                                	 csvInputFile_nextLine[0] ="変更確定待ち";
                                 }else if (csvInputFile_nextLine[0].trim().equals("500")) {
                                	 csvInputFile_nextLine[0] ="発送済";
                                 }else if (csvInputFile_nextLine[0].trim().equals("600")) {
                                	 csvInputFile_nextLine[0] ="支払手続き中";
                                 }else if (csvInputFile_nextLine[0].trim().equals("700")) {
                                	 csvInputFile_nextLine[0] ="支払手続き済";
                                 }else if (csvInputFile_nextLine[0].trim().equals("800")) {
                                	 csvInputFile_nextLine[0] ="キャセル確定待ち";
                                 }else if (csvInputFile_nextLine[0].trim().equals("900")) {
                                	 csvInputFile_nextLine[0] ="キャセル確定";
                                 }
                            	
                            }
                			 
                            // Cells are stored as read, apart from the rewritten first cell, so
                            // each row keeps its own length.
                            ListArrayStrings_obj.List_csv_item_oneline.add(csvInputFile_nextLine[j]);
                        }
                        this.List_csv_item_all_lines.add(ListArrayStrings_obj);

                    }

                line_index++;
            }
            
			// Closing the CSVReader also closes the reader underneath it.
			reader_order_csvfile.close();

			return true;
			
		} catch (IOException e) {
                System.out.println(e);
                JOptionPane.showMessageDialog(new  JFrame(), 
                        "CSVファイルを読み込めませんでした："+FilenameWithPath+"\n"+e,"Dialog", 
                        JOptionPane.ERROR_MESSAGE);
                return false;
        }

	}
	
	/**
	 * Handles both buttons by action command; its methods read and write the outer frame's fields
	 * directly.
	 */
	class MyActionListner implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			if (cmd.equals("readCsvFile")) {
				System.out.println ("you click the button read CSV File select");
				
				// Once a path is chosen, readCsvFile runs and showCheckBox follows whatever
				// readCsvFile returns, building boxes from the names it left stored.
				CSVFileWithPath = MySelectFile(null);
                // Cancelling leaves CSVFileWithPath null and stops before any read.
                if (CSVFileWithPath == null) {
                	System.out.println ("no Item file selected\n");
                	
                	JOptionPane.showMessageDialog(new  JFrame(), 
        			    	"CSV入力ファイルを選択していません", "Dialog", 
        			        JOptionPane.ERROR_MESSAGE);
                	return;
                }else {
                	System.out.println ("CSVFileWithPath="+"\n"+CSVFileWithPath+"\n");
                }
                
                // csv ファイルを読み込み
                readCsvFile(CSVFileWithPath);
                
                // 項目のチェックボックスを表示
                showCheckBox();
                
			}else if (cmd.equals("ShowFilteredContent")) {
				System.out.println ("you click the button to do ShowFilteredContent");
				
				//  1.    「List_checkboxes」実際の　チェック状態「List_checkboxes_is_checked」 を置き換る
		        for (int i=0; i<List_csv_item_names.size(); i++) {
		            // Indexing List_checkboxes by the name count relies on showCheckBox having
		            // made one box per name after the last read.
		            boolean is_slected = List_checkboxes.get(i).isSelected();
		            
		            // Using set rather than add keeps the flag list the same length as the name
		            // list.
		            List_checkboxes_is_checked.set(i, is_slected); 
	        	}
		        //  2.    画面消す
		        Palnel_Information_Area.removeAll();
		        
		        // The panel was emptied just before, so the new table and header replace the old
		        // ones instead of being added beside them.
		        ShowTable_forCSV_filtered();
			    // Lays out the rebuilt panel inside its scroll pane.
			    Palnel_Information_Area.revalidate();
			}
		}
	}
}
