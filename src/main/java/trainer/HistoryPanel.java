/*
 * Shows the list of saved trainings as a table between an empty top strip and a row of three
 * buttons. setHistory installs a HistoryTableModel over the given list, and HistoryRowRenderer
 * colours each row from that model. Callers attach behaviour through the three add…Listener
 * methods and read the chosen entry with getSelectedRow. A double click on the table clicks
 * loadTrainingButton, which is package-visible so that HistoryDoubleClickListener can reach it.
 */
package trainer;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;

import Allgemein.AppConfig;

final class HistoryPanel extends JPanel {

   private JButton menuButton;
   /**
    * Package-visible because HistoryDoubleClickListener calls doClick on it.
    */
   JButton loadTrainingButton;
   private JButton deleteButton;
   private JPanel topPanel;
   private JPanel buttonPanel;
   private JScrollPane tableScrollPane;
   private JTable historyTable;

   HistoryPanel() {
      topPanel = new JPanel();
      buttonPanel = new JPanel();
      menuButton = new JButton();
      deleteButton = new JButton();
      loadTrainingButton = new JButton();
      tableScrollPane = new JScrollPane();
      historyTable = new JTable();

      this.setOpaque(false);

      topPanel.setOpaque(false);

      GroupLayout topPanelLayout = new GroupLayout(topPanel);
      topPanel.setLayout(topPanelLayout);
      // The top panel holds no components; its only job is to leave a strip of 50 pixels preferred
      // height above the table, stretching to full width.
      topPanelLayout.setHorizontalGroup(
         topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
      );
      topPanelLayout.setVerticalGroup(
         topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
      );

      buttonPanel.setOpaque(false);

      menuButton.setFont(new Font("Tahoma", Font.BOLD, 12));
      menuButton.setText("Zum Hauptmenü");
      menuButton.setOpaque(false);

      deleteButton.setFont(new Font("Tahoma", Font.BOLD, 12));
      deleteButton.setText("Löschen");
      deleteButton.setOpaque(false);

      loadTrainingButton.setFont(new Font("Tahoma", Font.BOLD, 12));
      loadTrainingButton.setText("Training laden");
      loadTrainingButton.setOpaque(false);

      GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
      buttonPanel.setLayout(buttonPanelLayout);
      // Every container gap and every gap between the buttons can grow without limit, so the three
      // buttons spread evenly across the width instead of bunching up at one side.
      buttonPanelLayout.setHorizontalGroup(
         buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
               .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
               .addComponent(menuButton)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
               .addComponent(deleteButton)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
               .addComponent(loadTrainingButton)
               .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
      );
      // The buttons share a baseline; the bottom gap is at least 16 pixels and the top uses the
      // default container gap.
      buttonPanelLayout.setVerticalGroup(
         buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
               .addContainerGap()
               .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(menuButton)
                  .addComponent(deleteButton)
                  .addComponent(loadTrainingButton))
               .addContainerGap(16, Short.MAX_VALUE)
            )
      );

      tableScrollPane.setBackground(AppConfig.whiteColor);
      tableScrollPane.setBorder(null);
      tableScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      tableScrollPane.setAutoscrolls(true);
      tableScrollPane.setOpaque(false);

      // Initial model of four empty rows under four generic titles; setHistory replaces it with
      // the five-column HistoryTableModel.
      historyTable.setModel(new DefaultTableModel(
         new Object[][] {
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null}
         },
         new String [] {
            "Title 1", "Title 2", "Title 3", "Title 4"
         }
      ));
      // Zero spacing lets the row colours meet without gaps; the column margin set further down
      // puts the horizontal spacing back to 3 pixels, while rows keep 0.
      historyTable.setIntercellSpacing(new Dimension(0, 0));
      historyTable.setName("");
      historyTable.addMouseListener(new HistoryDoubleClickListener(this));
      tableScrollPane.setViewportView(historyTable);

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // The table prefers 610 by 310 pixels and takes all extra space; the top and button panels
      // stay at their preferred heights.
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(topPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 610, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 310, Short.MAX_VALUE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            )
      );
      // Registered for Object, so it paints the String columns of HistoryTableModel; the ImageIcon
      // column keeps JTable's own icon renderer and is not row-coloured.
      historyTable.setDefaultRenderer(Object.class, new HistoryRowRenderer(this));
      // With single selection, getSelectedRow names one history entry, or -1 when none is
      // selected.
      historyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      historyTable.getColumnModel().setColumnMargin(3);
      // The viewport is made see-through as well, so the panel's background shows below the last
      // row.
      tableScrollPane.getViewport().setOpaque(false);
   }

   /**
    * The model keeps the given list as its rows; its elements must be VerlaufInfo, which the model
    * casts each one to.
    */
   final void setHistory(ArrayList history) {
      HistoryTableModel model = new HistoryTableModel(this, history);
      historyTable.setModel(model);
   }

   final void addMenuListener(ActionListener listener) {
      menuButton.addActionListener(listener);
   }

   final void addDeleteListener(ActionListener listener) {
      deleteButton.addActionListener(listener);
   }

   final void addLoadListener(ActionListener listener) {
      loadTrainingButton.addActionListener(listener);
   }

   final int getSelectedRow() {
      return historyTable.getSelectedRow();
   }

}
