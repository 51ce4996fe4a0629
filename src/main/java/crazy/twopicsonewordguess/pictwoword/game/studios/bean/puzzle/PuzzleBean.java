/*
 * Root of the JSON document: Gson reads the object under the key PicToGame, capital P, into
 * picToGame. Unlike the nested types, it is not Serializable.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle;

import com.google.gson.annotations.SerializedName;

public class PuzzleBean{

	@SerializedName("PicToGame")
	private PicToGame picToGame;

	public PicToGame getPicToGame(){
		return picToGame;
	}

	@Override
 	public String toString(){
		return 
			"PuzzleBean{" + 
			"picToGame = '" + picToGame + '\'' + 
			"}";
		}
}
