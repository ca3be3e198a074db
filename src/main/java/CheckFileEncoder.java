import java.io.File;
import java.io.IOException;

import org.mozilla.universalchardet.UniversalDetector;

/**
 * テキストファイルの文字コードを判定する
 */
public class CheckFileEncoder {

	/**
	 * 判定した文字コード名 ("UTF-8", "SHIFT_JIS", "EUC-JP", "US-ASCII" など) を返す。
	 * 判定できないときは null ではなく "判定不可" を返す。
	 */
	public static String CheckTextFile(String FilenameWithPath) throws IOException {
		String encoding = UniversalDetector.detectCharset(new File(FilenameWithPath));
		// detectCharset returns null when nothing is recognised, so callers never receive null
		// from here.
		if (encoding == null) {
			return "判定不可";
		}
		return encoding;
	}
}
