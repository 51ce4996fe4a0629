/*
 * Describes one puzzle as parsed by Gson, with two nested picture entries and several scalar
 * fields. Every scalar is a String: a JSON number under those keys is kept as its text, so a
 * caller needing a number must parse it. A key absent from the JSON leaves its field null. There
 * are no setters, so values stay as read.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PuzzlesItem implements Serializable {

	@SerializedName("hardlevel")
	private String hardlevel;

	@SerializedName("folder")
	private String folder;

	@SerializedName("imagesecond")
	private Imagesecond imagesecond;

	@SerializedName("id")
	private String id;

	@SerializedName("imagefirst")
	private Imagefirst imagefirst;

	@SerializedName("coinreward")
	private String coinreward;

	@SerializedName("word")
	private String word;

	public String getCoinreward(){
		return coinreward;
	}

	public String getFolder(){
		return folder;
	}

	public String getHardlevel(){
		return hardlevel;
	}

	public String getId(){
		return id;
	}

	public Imagefirst getImagefirst(){
		return imagefirst;
	}

	public Imagesecond getImagesecond(){
		return imagesecond;
	}

	public String getWord(){
		return word;
	}

	@Override
 	public String toString(){
		return 
			"PuzzlesItem{" +
			"hardlevel = '" + hardlevel + '\'' + 
			",folder = '" + folder + '\'' + 
			",imagesecond = '" + imagesecond + '\'' + 
			",id = '" + id + '\'' + 
			",imagefirst = '" + imagefirst + '\'' + 
			",coinreward = '" + coinreward + '\'' + 
			",word = '" + word + '\'' + 
			"}";
		}
}
