/*
 * Maps the object under the PicToGame key: a puzzles list plus success and version strings. Gson
 * fills the fields from JSON, and the setters let code replace them later. Being Serializable, it
 * can travel in a Bundle as long as every list element is Serializable, which PuzzlesItem is.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PicToGame implements Serializable {

	@SerializedName("puzzles")
	private List<PuzzlesItem> puzzles;

	@SerializedName("success")
	private String success;

	@SerializedName("version")
	private String version;

	public List<PuzzlesItem> getPuzzles(){
		return puzzles;
	}

	public String getSuccess(){
		return success;
	}

	public String getVersion(){
		return version;
	}

	public void setPuzzles(List<PuzzlesItem> puzzlesItems) {
		this.puzzles = puzzlesItems;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public void setVersion(String version) {
		this.version = version;
	}


	@Override
 	public String toString(){
		return 
			"PicToGame{" + 
			"puzzles = '" + puzzles + '\'' +
			",success = '" + success + '\'' + 
			",version = '" + version + '\'' + 
			"}";
		}
}
