/*
 * Same shape as Imagefirst, used for the second picture: Gson fills spelling and picture from the
 * JSON keys of those names, and only getters read them.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Imagesecond implements Serializable {

	@SerializedName("spelling")
	private String spelling;

	@SerializedName("picture")
	private String picture;

	public String getPicture(){
		return picture;
	}

	public String getSpelling(){
		return spelling;
	}

	@Override
 	public String toString(){
		return 
			"Imagesecond{" + 
			"spelling = '" + spelling + '\'' + 
			",picture = '" + picture + '\'' + 
			"}";
		}
}
