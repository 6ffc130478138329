/*
 * Paints each unselected cell with its row's colour from HistoryTableModel.rowColor, while
 * selected cells keep the selection colour from DefaultTableCellRenderer; the cast expects the
 * table's model to be a HistoryTableModel, as installed by HistoryPanel.setHistory.
 */
package trainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class HistoryRowRenderer extends DefaultTableCellRenderer {

   HistoryRowRenderer(HistoryPanel panel) {
   }

   @Override
   public final Component getTableCellRendererComponent(JTable table, Object data,
         boolean isSelected, boolean hasFocus, int row, int column) {
      HistoryTableModel historyModel = (HistoryTableModel) table.getModel();
      Component result = super.getTableCellRendererComponent(table, data, isSelected, hasFocus, row,
            column);

      if (!isSelected) {
         result.setBackground(historyModel.rowColor(row));
      }

      return result;
   }

}
