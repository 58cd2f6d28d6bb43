/*
 * Presents the DataRow entries held in a Vector as a read-only table of eight columns.
 */
package unnamed;

import java.util.Vector;

public final class DataRowTableModel implements TableDataProvider
{
	@Override
	public final Object getValueAt(int row, int col, Vector vector)
	{
		// The row index selects the DataRow from the vector passed in, not from state held by this
		// model.
		final DataRow dataRow = (DataRow)vector.get(row);
		switch (col)
		{
			
			case 0:
				return dataRow.firstColumn;				
			case 1:
				// Only this column is converted with toString; the other columns are returned as
				// stored.
				return dataRow.secondColumn.toString();
			case 2:
				return dataRow.thirdColumn;				
			case 3:
				return dataRow.fourthColumn;				
			case 4:
				return dataRow.fifthColumn;				
			case 5:
				return dataRow.sixthColumn;				
			case 6:
				return dataRow.seventhColumn;
			case 7:
				return dataRow.eighthColumn;
			// A column outside 0 to 7 has no value.
			default:
				return null;
		}
	}
	
	@Override
	public final boolean isCellEditable(int row, int col)
	{
		return false;
	}

	@Override
	public final void setValueAt(Object value, int row, int col, Vector vector)
	{
	}
}
