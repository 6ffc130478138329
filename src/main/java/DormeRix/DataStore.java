/*
 * Loads the fixed question catalog, the per-question learning state, the exam history and a few
 * user settings from serialized files, and writes the changeable parts back. The constructor runs
 * load, which reads the catalog first and aborts unless it reports getIsDemo as true. It then
 * restores the history and the variable data, adds a variable record for every catalog id, and
 * finally reads the settings. Query methods pair each catalog question with its variable record as
 * a PruefungFrage, and exam methods hand off to the history.
 */
package DormeRix;

import Allgemein.Baum.BaumKnoten;
import Allgemein.Baum.Baumeintrag;
import Allgemein.AppConfig;
import Allgemein.StateStore;

import DormeRix.PruefungPkg.Pruefung;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class DataStore {
	/**
	 * Catalog read from festDataFile in load; save never writes it.
	 */
	private FragenFest fragenFest;
	/**
	 * Per-question state keyed by question id; saved to variableDataFile.
	 */
	private FragenVariabel fragenVariabel;
	private Verlauf verlauf;
	/**
	 * savedText, autoRefresh and fontSizes are written together to serialNumberFile in this order,
	 * and load reads them back in the same order.
	 */
	private String savedText = "";
	private Boolean autoRefresh = true;
	/**
	 * One entry per configurable font; kept when the settings file is missing or ends early.
	 */
	private Integer[] fontSizes = { 10, 10, 10 };

	public DataStore() {
		load();
	}

	/**
	 * Writes three files in separate try blocks, so an IOException in one shows a dialog and the
	 * remaining files are still written. Each file is written to a ".tmp" sibling, closed, and
	 * then moved over the target.
	 */
	public final void save() {
		try {
			File store = new File(AppConfig.variableDataFile + ".tmp");
			// A temp file left over from an earlier aborted save is removed before a fresh one is
			// created.
			if (store.exists())
				store.delete();
			store.createNewFile();
			FileOutputStream saveVarDat = new FileOutputStream(store);
			ObjectOutputStream cla = new ObjectOutputStream(saveVarDat);
			cla.writeObject(fragenVariabel);
			cla.close();
			saveVarDat.close();
			// The old file is replaced only once the new one is complete.
			Files.move(store.toPath(), Paths.get(AppConfig.variableDataFile), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException buffer) {
			JOptionPane.showMessageDialog(null, "Beim Speichern von " + AppConfig.variableDataFile + " ist ein Fehler aufgetreten");
		}
		try {
			File store = new File(AppConfig.historyFile + ".tmp");
			if (store.exists())
				store.delete();
			store.createNewFile();
			FileOutputStream saveVarDat = new FileOutputStream(store);
			ObjectOutputStream cla = new ObjectOutputStream(saveVarDat);
			cla.writeObject(verlauf);
			cla.close();
			saveVarDat.close();
			Files.move(store.toPath(), Paths.get(AppConfig.historyFile), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException buffer) {
			JOptionPane.showMessageDialog(null, "Beim Speichern von " + AppConfig.historyFile + " ist ein Fehler aufgetreten");
		}
		try {
			File store = new File(AppConfig.serialNumberFile + ".tmp");
			if (store.exists())
				store.delete();
			store.createNewFile();
			FileOutputStream saveVarDat = new FileOutputStream(store);
			ObjectOutputStream cla = new ObjectOutputStream(saveVarDat);
			// The order of these three writes must match the three reads in load.
			cla.writeObject(savedText);
			cla.writeObject(autoRefresh);
			cla.writeObject(fontSizes);
			cla.close();
			saveVarDat.close();
			Files.move(store.toPath(), Paths.get(AppConfig.serialNumberFile), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException buffer) {
			JOptionPane.showMessageDialog(null, "Beim Speichern von " + AppConfig.serialNumberFile + " ist ein Fehler aufgetreten");
		}
	}

	/**
	 * A failure to read the catalog is fatal: IOExceptions pass through, while
	 * ClassNotFoundException and a non-demo catalog become an Exception. The outer catch rethrows
	 * all of these unchecked out of the constructor. History and variable data fall back to empty
	 * objects when their files are missing or unreadable.
	 */
	private void load() {
		try {
			FileInputStream saveFestDat = null;
			ObjectInputStream cla;
			try {
				saveFestDat = new FileInputStream(AppConfig.festDataFile);
				cla = new ObjectInputStream(saveFestDat);
				fragenFest = (FragenFest) cla.readObject();
				// The catalog is accepted only when its isDemo flag is true; otherwise loading
				// stops here.
				if (!fragenFest.getIsDemo())
					throw new Exception("Fragendatei nicht Kompatibel");
				cla.close();
				saveFestDat.close();
			} catch (IOException e) {
				System.out.println(e.toString());
				throw e;
			} catch (ClassNotFoundException e) {
				throw new Exception("Fragendatei nicht Kompatibel");
			}
			if (new File(AppConfig.historyFile).exists()) {
				try {
					FileInputStream saveHistoryDat = new FileInputStream(AppConfig.historyFile);
					cla = new ObjectInputStream(saveHistoryDat);
					verlauf = (Verlauf) cla.readObject();
					cla.close();
					saveHistoryDat.close();
					// Each stored exam is handed this store through setDaten once the history has
					// been read.
					verlauf.setDaten(this);
				} catch (IOException | ClassNotFoundException buffer) {
					// An unreadable history starts empty.
					verlauf = new Verlauf();
				}
			} else
				verlauf = new Verlauf();
			if (new File(AppConfig.variableDataFile).exists()) {
				try {
					FileInputStream saveVarDat = new FileInputStream(AppConfig.variableDataFile);
					cla = new ObjectInputStream(saveVarDat);
					fragenVariabel = (FragenVariabel) cla.readObject();
					cla.close();
					saveVarDat.close();
				} catch (IOException | ClassNotFoundException buffer) {
					fragenVariabel = new FragenVariabel();
				}
			} else {
				fragenVariabel = new FragenVariabel();
			}
			System.out.print(new File(".").getAbsolutePath());
			// Every catalog id gets a variable record. frageHinzufuegen skips ids already present,
			// so saved progress is kept and new questions start with a fresh record. Records for
			// ids no longer in the catalog remain.
			for (int id : (Iterable<Integer>) fragenFest.getFragen()) {
				fragenVariabel.frageHinzufuegen(id);
			}
			try {
				File store = new File(AppConfig.serialNumberFile);
				// Without a settings file, the field initialisers stay in effect.
				if (!store.exists())
					return;
				FileInputStream saveNumDat = new FileInputStream(AppConfig.serialNumberFile);
				cla = new ObjectInputStream(saveNumDat);
				// Each value is read in its own try, so a shorter file keeps the values read
				// before it ends. For example, a file holding only savedText leaves autoRefresh
				// false, not true, and fontSizes at {10, 10, 10}.
				try {
					savedText = (String) cla.readObject();
				} catch (IOException buffer) {
					savedText = "";
				}
				try {
					autoRefresh = (Boolean) cla.readObject();
				} catch (IOException buffer) {
					autoRefresh = false;
				}
				try {
					fontSizes = (Integer[]) cla.readObject();
				} catch (IOException buffer2) {
				}

			} catch (ClassNotFoundException | IOException e) {
			}
		} catch (Throwable buffer) {
			// Passes the original Throwable on unchanged, without wrapping it.
			throw rethrow(buffer);
		}
	}

	public final TreeModel getThemenTree(boolean schriftlich) {
		return fragenFest.getThemenbaum(schriftlich);
	}

	public final TreeModel getPruefungsTree(boolean schriftlich) {
		return fragenFest.getPruefungsbaum(schriftlich);
	}

	/**
	 * index is a topic key in the catalog's topic map, not a list position. The result follows the
	 * order of the group's id list.
	 */
	public final ArrayList getFragenByThema(int index, boolean schriftlich) {
		ArrayList<PruefungFrage> fragen = new ArrayList<PruefungFrage>();
		for (FrageFest f : (ArrayList<FrageFest>) fragenFest.getFragenNachThema(index, schriftlich))
			fragen.add(new PruefungFrage(f, fragenVariabel.getFrageNachId(f.getId())));
		return fragen;
	}

	public final ArrayList getFragenByPruefung(int index, boolean schriftlich) {
		ArrayList<PruefungFrage> fragen = new ArrayList<PruefungFrage>();
		for (FrageFest f : (ArrayList<FrageFest>) fragenFest.getFragenNachPruefung(index, schriftlich))
			fragen.add(new PruefungFrage(f, fragenVariabel.getFrageNachId(f.getId())));
		return fragen;
	}

	/**
	 * Builds a flat tree with one node per exam group, keeping only ids whose variable record has
	 * getIntensivstation set. For example, exam key 3 with ids [5, 7, 9], where only 7 is flagged,
	 * becomes a node for key 3 with list [7]. Groups with no flagged id get no node.
	 */
	public final TreeModel getIntensivstationTree(boolean schriftlich) {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new BaumKnoten("root"));
		TreeMap pruefungenAbhaengig = schriftlich ? fragenFest.getsPruefungen() : fragenFest.getmPruefungen();

		for (int key : (Set<Integer>) pruefungenAbhaengig.keySet()) {
			ArrayList istFragen = new ArrayList();
			for (int i : (ArrayList<Integer>) ((FrageGruppe) pruefungenAbhaengig.get(key)).getFragen())
				if (fragenVariabel.getFrageNachId(i).getIntensivstation())
					istFragen.add(i);
			if (istFragen.size() > 0)
				root.add(new DefaultMutableTreeNode(new Baumeintrag(key,
						((FrageGruppe) pruefungenAbhaengig.get(key)).getName(), istFragen)));
		}
		return new DefaultTreeModel(root);
	}

	/**
	 * The history removes the exam from its list when it is resumed, so it must be stored again
	 * through savePruefung or it is gone at the next save.
	 */
	public final Pruefung startPruefung(boolean schriftlich, int index) {
		return verlauf.startePruefung(schriftlich, index);
	}

	public final void savePruefung(Pruefung neuePruefung, boolean schriftlich) {
		verlauf.speicherPruefung(neuePruefung, schriftlich);
	}

	public final ArrayList getVerlaufInfo(boolean schriftlich) {
		return verlauf.getVerlaufInfo(schriftlich);
	}

	public final void deletePruefung(boolean schriftlich, int index) {
		verlauf.loeschePruefung(schriftlich, index);
	}

	/**
	 * For an id the catalog lacks, the catalog returns a placeholder question built from the id.
	 */
	public final PruefungFrage getFrageById(Integer id) {
		return new PruefungFrage(fragenFest.getFrageNachId(id), fragenVariabel.getFrageNachId(id));
	}

	/**
	 * Box membership covers questions of both modes, so the catalog entry decides which ones are
	 * kept.
	 */
	public final ArrayList getKarteikastenFragen(int karteikiste, boolean schriftlich) {
		ArrayList<PruefungFrage> fragen = new ArrayList<PruefungFrage>();
		for (int id : (ArrayList<Integer>) fragenVariabel.getFragenNachKarteikasten(karteikiste)) {
			FrageFest f = fragenFest.getFrageNachId(id);
			if (f.isSchriftlich() == schriftlich)
				fragen.add(new PruefungFrage(f, fragenVariabel.getFrageNachId(id)));
		}
		return fragen;
	}

	/**
	 * fragenVariabel draws from all records whatever the mode, so the loop keeps drawing until the
	 * catalog entry matches the requested mode.
	 */
	public final PruefungFrage getZufaelligeFrage(boolean schriftlich) {
		FrageVariabel fv = fragenVariabel.getZufaelligeFrage(schriftlich);
		while (fragenFest.getFrageNachId(fv.getId()).isSchriftlich() != schriftlich)
			fv = fragenVariabel.getZufaelligeFrage(schriftlich);
		FrageFest ff = fragenFest.getFrageNachId(fv.getId());
		return new PruefungFrage(ff, fv);
	}

	/**
	 * Sends the current program major and minor version and expects eight fields separated by ";".
	 * Fields 0 and 4 must start with "http"; fields 1–3 hold the program version and fields 5–7
	 * the question version. A version counts as newer only when its major number equals the local
	 * one. For example, local program 2.3.1 against 2.3.4 qualifies, but against 3.0.0 it does
	 * not. Returns true only when the user confirms.
	 */
	public static Boolean checkForUpdate(Component parent) {
		try {
			URL appVersion = new URL(
					"http://updates.example/fileadmin/app/newestversions.php?passwort=PASSWORD_PLACEHOLDER&mmversion="
							+ StateStore.getProgramMajor() + "&mversion=" + StateStore.getProgramMinor());
			String serverData = "";
			try (BufferedReader in = new BufferedReader(new InputStreamReader(appVersion.openStream()))) {
				String inputLine;
				while ((inputLine = in.readLine()) != null)
					serverData += inputLine;
			}
			String[] neueDaten = serverData.split(";");
			if (neueDaten.length == 8 && neueDaten[0].startsWith("http") && neueDaten[4].startsWith("http")) {
				if ((StateStore.getProgramMajor() == Integer.parseInt(neueDaten[1])
						&& (StateStore.getProgramMinor() < Integer.parseInt(neueDaten[2])
								|| (StateStore.getProgramMinor() == Integer.parseInt(neueDaten[2])
										&& StateStore.getProgramPatch() < Integer.parseInt(neueDaten[3]))))
						|| (StateStore.getQuestionMajor() == Integer.parseInt(neueDaten[5])
								&& (StateStore.getQuestionMinor() < Integer.parseInt(neueDaten[6])
										|| (StateStore.getQuestionMinor() == Integer.parseInt(neueDaten[6])
												&& StateStore.getQuestionPatch() < Integer.parseInt(neueDaten[7]))))) {
					// 0 is JOptionPane.YES_OPTION.
					if (0 == JOptionPane.showConfirmDialog(parent,
							new StringBuilder("Bisherige Programm-Version: ").append(StateStore.getProgramMajor()).append(".")
									.append(StateStore.getProgramMinor()).append(".").append(StateStore.getProgramPatch())
									.append("\nNeueste Programm-Version: ").append(neueDaten[1]).append(".")
									.append(neueDaten[2]).append(".").append(neueDaten[3])
									.append("\nBisherige Fragen-Version: ").append(StateStore.getQuestionMajor())
									.append(".").append(StateStore.getQuestionMinor()).append(".")
									.append(StateStore.getQuestionPatch()).append("\nNeueste Fragen-Version: ")
									.append(neueDaten[5]).append(".").append(neueDaten[6]).append(".")
									.append(neueDaten[7]).append("\n\n Wollen Sie die Fragen aktualisieren?")
									.toString(),
							"Update", JOptionPane.YES_NO_OPTION))
						return true;
				}
			} else
				JOptionPane.showMessageDialog(parent, "Beim Aktualisieren ist ein Fehler aufgetreten");

		} catch (IOException e1) {
			JOptionPane.showMessageDialog(parent, "Beim Aktualisieren ist ein Fehler aufgetreten");
		}
		return false;
	}

	/**
	 * The value is stored only in memory here and is written by the next save.
	 */
	public final void setAutoRefresh(boolean b) {
		autoRefresh = b;
	}

	/**
	 * Returns the field array itself, so changes made by the caller are what save writes.
	 */
	public final Integer[] getFontSizes() {
		return fontSizes;
	}

	public final void setFontSizes(Integer[] fontSizes) {
		this.fontSizes = fontSizes;
	}

	/**
	 * id is an exam group key; the name comes from the catalog group.
	 */
	public final String getPruefungsBezeichnung(int index, boolean schriftlich) {
		return fragenFest.getPruefungsBez(index, schriftlich);
	}

	// Rethrows any Throwable unchecked, so load() needs no throws clause
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Generics are erased, so the cast does not check anything and the Throwable leaves as it
		// is. The return type only lets callers write "throw rethrow(...)".
		throw (T) thrown;
	}

}
