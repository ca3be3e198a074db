/*
 * Holds the cells of one CSV data line, in file order, as strings.
 */
import java.util.ArrayList;


class ListArrayStrings{
	public ArrayList<String> List_csv_item_oneline = new ArrayList<>();

}
