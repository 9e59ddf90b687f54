# Rewrites one AAR's res/ (argv[1]) into the forms that Debian's aapt 1 (API 29) accepts.
import os, re, shutil, sys
res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r'-v(\d+)', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))
macros = {}
vals = [os.path.join(res, d, f) for d in os.listdir(res) if d.startswith('values') for f in os.listdir(os.path.join(res, d))]
for p in vals:
    for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
        macros[n] = v.strip()
for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if not f.endswith('.xml'):
            continue
        s = t = open(p, encoding='utf-8').read()
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = s.replace('android:lStar', 'android_lStar')
        if d.startswith('values'):
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr [^>]*name="android:[^"]+"[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            if 'name="android_lStar"' in s:
                s = re.sub(r'<attr name="android_lStar"\s*/>', '<attr name="android_lStar" format="float"/>', s)
        else:
            s = s.replace('"@id/', '"@+id/')
        if s != t:
            open(p, 'w', encoding='utf-8').write(s)
