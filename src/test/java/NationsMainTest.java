/*
 * Drives NationsMain's Swing window through its action listener and checks what it builds from CSV
 * files. Each test writes lines into a temporary file in a chosen charset, then click sends the
 * command a button would send, inside onEdt. onEdt runs the action on the event dispatch thread
 * while a Timer answers each modal dialog by picking a file or closing it. Tests then read
 * NationsMain's fields and panels directly, and closeWindows disposes every window after each test
 * so frames and dialogs don't carry over.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// 画面が必要なので xvfb-run の下で実行する
public class NationsMainTest {

	/**
	 * The tests expect the first field to be turned into a status word for some codes ("100"
	 * becomes "注文確認待ち", "300" becomes "発送待ち") while "950" is kept as it is.
	 */
	static final String HEADER = "ステータス,注文番号,注文日時,商品名,個数,合計金額";
	static final String ROW_100 = "100,ORD-001,2019/05/01 10:00,静岡県産のお茶,2,3000";
	static final String ROW_950 = "950,ORD-002,2019/05/02 11:30,北海道産のじゃがいも,1,1500";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void closeWindows() {
		for (Window w : Window.getWindows()) w.dispose();
	}

	/**
	 * Each string becomes one line in the given charset, in a fresh file that the TemporaryFolder
	 * rule deletes after the test.
	 */
	File csv(Charset charset, String... lines) throws Exception {
		File file = tmp.newFile();
		Files.write(file.toPath(), Arrays.asList(lines), charset);
		return file;
	}

	// action を EDT で実行する。その間に出たダイアログは、ファイル選択なら choose を選び、ほかは閉じる。出たダイアログの数を返す
	static int onEdt(File choose, Runnable action) throws Exception {
		// Timer callbacks run on the EDT; invokeAndWait blocks the test thread, and a modal dialog
		// opened by the action runs its own event loop, so the timer can still reach that dialog.
		AtomicInteger dialogs = new AtomicInteger();
		Timer timer = new Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				if (!(w instanceof JDialog) || !w.isShowing()) continue;
				dialogs.incrementAndGet();
				// Assumes a file dialog holds its JFileChooser as the content pane's first
				// component.
				Component c = ((JDialog) w).getContentPane().getComponent(0);
				// With choose null, a file chooser is disposed like any other dialog, which the
				// tests treat as cancelling.
				if (c instanceof JFileChooser && choose != null) {
					((JFileChooser) c).setSelectedFile(choose);
					((JFileChooser) c).approveSelection();
				} else {
					w.dispose();
				}
			}
		});
		timer.start();
		try {
			SwingUtilities.invokeAndWait(action);
		} finally {
			// Stopped in finally so a failing action can't leave the timer closing windows in
			// later tests.
			timer.stop();
		}
		return dialogs.get();
	}

	// ボタンを押したのと同じコマンドをリスナーに渡す
	static int click(NationsMain main, String cmd, File choose) throws Exception {
		// The command string picks the listener branch, e.g. "readCsvFile" or
		// "ShowFilteredContent".
		return onEdt(choose, () -> main.myActionListner.actionPerformed(new ActionEvent(main, 0, cmd)));
	}

	/**
	 * Asserts every box is ticked, so a freshly loaded file must start with all columns selected.
	 */
	static List<String> boxTexts(NationsMain main) {
		List<String> texts = new ArrayList<>();
		for (Component c : main.Palnel_Option_selection_Area.getComponents()) {
			if (c instanceof JCheckBox) {
				assertTrue(((JCheckBox) c).isSelected());
				texts.add(((JCheckBox) c).getText());
			}
		}
		return texts;
	}

	@Test
	public void startShowsWindowWithButtons() {
		NationsMain main = new NationsMain();
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(main.Palnel_Button_Area);
		assertTrue(frame.isShowing());
		assertEquals("Nations 2019チーム スペシャルツール", frame.getTitle());
		assertEquals("①CSVフィルを読み込み", ((JButton) main.Palnel_Button_Area.getComponent(0)).getText());
		assertEquals("③表示＆再表示", ((JButton) main.Palnel_Button_Area.getComponent(1)).getText());
		assertTrue(main.Palnel_Option_selection_Area.getComponent(0) instanceof JLabel);
	}

	@Test
	public void readUtf8AndShiftJisShowsCheckBoxes() throws Exception {
		for (Charset charset : new Charset[] { StandardCharsets.UTF_8, Charset.forName("Shift_JIS") }) {
			NationsMain main = new NationsMain();
			// 3項目だけの行も読み込む
			assertEquals(1, click(main, "readCsvFile", csv(charset, HEADER, ROW_100, ROW_950, "300,ORD-003,2019/05/03")));

			assertEquals(Arrays.asList(HEADER.split(",")), main.List_csv_item_names);
			assertEquals(3, main.List_csv_item_all_lines.size());
			assertEquals(Arrays.asList("発送待ち", "ORD-003", "2019/05/03"), main.List_csv_item_all_lines.get(2).List_csv_item_oneline);
			assertEquals(Arrays.asList("注文確認待ち", "ORD-001", "2019/05/01 10:00", "静岡県産のお茶", "2", "3000"),
					main.List_csv_item_all_lines.get(0).List_csv_item_oneline);
			assertEquals("950", main.List_csv_item_all_lines.get(1).List_csv_item_oneline.get(0));
			assertEquals(main.List_csv_item_names, boxTexts(main));
		}
	}

	@Test
	public void showTableOfCheckedColumns() throws Exception {
		NationsMain main = new NationsMain();
		click(main, "readCsvFile", csv(StandardCharsets.UTF_8, HEADER, ROW_100, ROW_950));
		// Unticking indexes 1 and 4 (注文番号, 個数) leaves four of the six columns in the table.
		main.List_checkboxes.get(1).setSelected(false);
		main.List_checkboxes.get(4).setSelected(false);
		click(main, "ShowFilteredContent", null);
		// もう一度押しても表は一つだけ
		click(main, "ShowFilteredContent", null);

		// Two components after two presses means the second press replaced the table instead of
		// adding one.
		assertEquals(2, main.Palnel_Information_Area.getComponentCount());
		JTable table = (JTable) main.Palnel_Information_Area.getComponent(1);
		assertEquals(2, table.getRowCount());
		List<Object> headers = new ArrayList<>();
		List<Object> firstRow = new ArrayList<>();
		for (int i = 0; i < table.getColumnCount(); i++) {
			headers.add(table.getColumnModel().getColumn(i).getHeaderValue());
			firstRow.add(table.getValueAt(0, i));
		}
		assertEquals(Arrays.asList("ステータス", "注文日時", "商品名", "合計金額"), headers);
		assertEquals(Arrays.asList("注文確認待ち", "2019/05/01 10:00", "静岡県産のお茶", "3000"), firstRow);
	}

	@Test
	public void secondLoadReplacesCheckBoxes() throws Exception {
		NationsMain main = new NationsMain();
		click(main, "readCsvFile", csv(StandardCharsets.UTF_8, HEADER, ROW_100));
		click(main, "readCsvFile", csv(StandardCharsets.UTF_8, "ステータス,店舗名,発送日,配送方法,数量,備考,担当者",
				"500,本店,2019/06/01,宅配便,3,なし,山田"));

		assertTrue(main.Palnel_Option_selection_Area.getComponent(0) instanceof JLabel);
		assertEquals(Arrays.asList("ステータス", "店舗名", "発送日", "配送方法", "数量", "備考", "担当者"), boxTexts(main));
	}

	@Test
	public void badInputEndsInErrorDialog() throws Exception {
		NationsMain main = new NationsMain();
		// 取り消し: ファイル選択とエラーの二つ
		assertEquals(2, click(main, "readCsvFile", null));
		assertNull(main.CSVFileWithPath);

		// A missing file, EUC-JP text, a header not starting with ステータス, and an empty data line;
		// each must give one error dialog and false.
		File[] bad = {
				new File(tmp.getRoot(), "ない.csv"),
				csv(Charset.forName("EUC-JP"), HEADER, ROW_100, ROW_950),
				csv(StandardCharsets.UTF_8, "注文番号,ステータス,注文日時,商品名,個数,合計金額", ROW_100),
				csv(StandardCharsets.UTF_8, HEADER, "", ROW_100) };
		for (File file : bad) {
			// One-element array so the lambda can store the result.
			boolean[] read = { true };
			assertEquals(file.getName(), 1, onEdt(null, () -> read[0] = main.readCsvFile(file.getPath())));
			assertFalse(file.getName(), read[0]);
		}
	}
}
